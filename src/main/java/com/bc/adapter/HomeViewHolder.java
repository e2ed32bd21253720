/*
 * Caches the five views of one home_list_item row so that HomeListAdapter looks them up only once.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeViewHolder {
	ImageView coverImage;

	TextView titleText;

	TextView statusText;

	TextView schoolText;

	TextView dateText;

}

/*
 * Holds an icon and two text views for one list row.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	ImageView icon;
	TextView label;
	TextView subLabel;
}

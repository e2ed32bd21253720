/*
 * Caches the text and image views of one project row.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProjectViewHolder {
	TextView title;
	TextView school;
	TextView status;
	TextView date;
	ImageView image;

}

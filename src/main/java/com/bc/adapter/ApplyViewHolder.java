/*
 * Caches the six child views of one apply list row between binds.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApplyViewHolder {
	ImageView avatar;
	TextView ownerName;
	TextView groupName;
	TextView status;
	TextView applyReason;
	ImageView telButton;
}

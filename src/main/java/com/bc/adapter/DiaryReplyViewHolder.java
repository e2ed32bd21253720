/*
 * Keeps the five views of a diary reply row so DiaryReplyAdapter looks them up only once per
 * inflated row.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiaryReplyViewHolder {

	ImageView avatarImg;
	TextView nameText;
    TextView memberTypeText;
	TextView contentText;
	TextView dateText;

}

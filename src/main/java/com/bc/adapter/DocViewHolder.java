/*
 * Keeps the single icon view of an attachment row that DiaryDocAdapter fills.
 */
package com.bc.adapter;

import android.widget.ImageView;

class DocViewHolder {
	ImageView icon;
}

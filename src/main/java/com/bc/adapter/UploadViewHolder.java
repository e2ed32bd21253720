/*
 * Holds the single icon view of an upload_list_item row, created anew for every row.
 */
package com.bc.adapter;

import android.widget.ImageView;

class UploadViewHolder {
	ImageView imageView;
}

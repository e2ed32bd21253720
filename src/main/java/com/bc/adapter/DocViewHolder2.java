/*
 * Holds the six views of one doc_upload_list_item row, which ProjectDocAdapter2 fills and stores
 * as the row's tag.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DocViewHolder2 {
	ImageView fileImage;

	TextView titleText;

	TextView uploadText;

	TextView uploadInfoText;

	TextView chooseText;
	
	TextView isMustText;

}

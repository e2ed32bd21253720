/*
 * Caches the six views of one student_list_item row. sendButton is a TextView that serves as the
 * send control.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StudentViewHolder {
	TextView nameText;
	
	TextView genderText;
	
	ImageView avatarImage;
	
	TextView specText;

	TextView featureText;
	
	TextView sendButton;

}

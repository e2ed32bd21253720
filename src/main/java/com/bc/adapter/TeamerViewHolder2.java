package com.bc.adapter;

import android.widget.TextView;

import com.bc.widget.CircleImageView;

/**
 * Caches the avatar and name views of one teamer_list_item row.
 */
class TeamerViewHolder2 {
	CircleImageView avatar;

	TextView nameText;
}

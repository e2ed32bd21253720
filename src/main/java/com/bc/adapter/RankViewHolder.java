/*
 * Caches the rank image, name and group views of one project_rank_list_item row for reuse.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	ImageView rankImage;

	TextView nameText;

	TextView groupText;
}

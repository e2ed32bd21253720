/*
 * Keeps the name and content views of a forum reply row so BbsReplyAdapter reuses them on recycled
 * rows.
 */
package com.bc.adapter;

import android.widget.TextView;

class ReplyViewHolder {

	TextView nameText;
	TextView contentText;

}

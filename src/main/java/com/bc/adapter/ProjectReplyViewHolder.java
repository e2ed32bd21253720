/*
 * Cached avatar and text views of one reply row.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProjectReplyViewHolder {
    ImageView avatarView;
    TextView memberNameView;
    TextView memberTypeView;
    TextView contentView;
    TextView dateView;
}

/*
 * Cached avatar and text views of one group row, kept in the row's tag.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder2 {
    ImageView avatarView;
    TextView memberTypeView;
    TextView ownerNameView;
    TextView groupNameView;
    TextView groupDescView;
}

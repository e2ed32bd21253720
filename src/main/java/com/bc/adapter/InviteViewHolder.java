/*
 * Cached views of one invite row, including its three buttons, kept in the row's tag.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InviteViewHolder {
    TextView ownerNameView;
    TextView groupNameView;
    TextView statusView;
    TextView groupDescView;
    ImageView avatarView;
    ImageView telView;
    ImageView addView;
    ImageView deleteView;
}

/*
 * Cached views of one teammate row, with the avatar typed as CircleImageView.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bc.widget.CircleImageView;

class TeamerViewHolder {
    TextView nameView;
    TextView genderView;
    TextView specView;
    TextView featureView;
    ImageView telView;
    ImageView removeView;
    CircleImageView avatarView;
}

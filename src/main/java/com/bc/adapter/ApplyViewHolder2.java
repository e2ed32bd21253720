/*
 * Caches one apply row's text and image views so recycled rows skip findViewById lookups.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApplyViewHolder2 {
    TextView reasonText;
    TextView statusText;
    TextView nameText;

    ImageView avatarImage;
    ImageView telImage;
    ImageView addImage;
    ImageView delImage;

}

/*
 * Holds the single ImageView of one post image grid cell.
 */
package com.bc.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView image;
}

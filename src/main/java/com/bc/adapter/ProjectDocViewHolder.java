package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stored as the row's tag, so findViewById runs once per inflated row.
 */
class ProjectDocViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView sizeView;
    TextView dateView;
    TextView downView;
}

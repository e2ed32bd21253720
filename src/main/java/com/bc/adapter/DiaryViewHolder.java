/*
 * Keeps the seven text views of a diary row, found once when DiaryAdapter inflates the row and
 * reused on recycled rows.
 */
package com.bc.adapter;

import android.widget.TextView;

class DiaryViewHolder {

    TextView dateText;
    TextView titleText;
    TextView memberNameText;
    TextView memberTypeText;
    TextView descText;
    TextView replyCountText;
    TextView docCountText;
}

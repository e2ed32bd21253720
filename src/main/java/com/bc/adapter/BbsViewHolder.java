/*
 * Caches the views of one post row so recycled rows skip findViewById lookups; PraiseClickListener
 * keeps a reference to it to update the praise count text in place.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.widget.CustomGridView;

class BbsViewHolder {
    TextView nameText;
    TextView genderText;
    TextView contentText;
    TextView createTimeText;
    TextView depNameText;
    TextView replyCountText;
    TextView praiseCountText;
    RelativeLayout praiseLayout;
    ImageView optImage;
    ImageView avatarImage;
    ImageView singleImage;
    CustomGridView imageGrid;
}

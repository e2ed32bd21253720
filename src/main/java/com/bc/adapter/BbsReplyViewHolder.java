/*
 * Caches the views of one reply row, including the nested list of sub-replies, for reuse through
 * the view tag.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bc.widget.CustomListView;

class BbsReplyViewHolder {
    TextView memberName;
    TextView createTime;
    TextView content;
    TextView depName;
    TextView replyButton;
    ImageView avatar;
    CustomListView subReplyList;
}

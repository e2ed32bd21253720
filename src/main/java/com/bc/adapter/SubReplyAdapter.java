/*
 * Shows sub-replies as two text views per row: an HTML-styled name prefix and the reply content.
 * Rows are recycled through SubReplyViewHolder, and the list is read by position on each bind.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.BbsReply;
import com.velmelor.R;

import java.util.List;

public class SubReplyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List replies;

    public SubReplyAdapter(Context context, List list) {
        this.replies = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (replies != null && replies.size() > 0) {
            return replies.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubReplyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bbs_reply_sub_reply_list_item, parent, false);
            holder = new SubReplyViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.replyNameText);
            holder.contentText = (TextView) convertView.findViewById(R.id.replyContentText);
            convertView.setTag(holder);
        } else {
            holder = (SubReplyViewHolder) convertView.getTag();
        }

        // A position past the list size leaves the recycled row's old text in place.
        if (position < replies.size()) {
            String prefix;
            // A nonzero replytomemberid means the reply targets another member, so the prefix
            // holds the replier, a grey connecting word, the target and a full-width colon;
            // otherwise it holds just the replier and the colon.
            if (((BbsReply)replies.get(position)).getReplytomemberid() != 0) {
                prefix = ((BbsReply)replies.get(position)).getReplymembername() + "<font color='#5d5d5d'> 回复 </font> " + ((BbsReply)replies.get(position)).getReplytomembername()+"：";
            } else {
                prefix = ((BbsReply)replies.get(position)).getReplymembername() + "：";
            }
            // Html.fromHtml turns the font tag into a colored span, so only the connecting word is
            // grey.
            holder.nameText.setText(Html.fromHtml(prefix));
            holder.contentText.setText(((BbsReply)replies.get(position)).getContent());
        }

        return convertView;
    }
}

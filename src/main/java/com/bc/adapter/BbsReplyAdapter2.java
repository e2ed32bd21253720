/*
 * Binds top-level BbsReply items to rows with author, department, content, relative reply time and
 * avatar, and fills each row's nested CustomListView with its sub-replies. The sub-replies arrive
 * as a JSON string. It is parsed on every bind into a list for a new BbsReplyAdapter, so returning
 * to a row parses and builds it again. Rows are recycled through BbsReplyViewHolder.
 */
package com.bc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.BbsReply;
import com.velmelor.R;
import com.bc.util.DateTextUtils;
import com.bc.util.JsonUtils;
import com.bc.widget.CustomListView;

import java.util.List;

import org.json.JSONException;

public class BbsReplyAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private List replies;
    /**
     * Kept to build the nested adapter for each row's sub-replies.
     */
    private Context context;

    public BbsReplyAdapter2(Context context,List list) {
        this.context = context;
        this.replies = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        BbsReplyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bbs_reply_list_item, parent, false);
            holder = new BbsReplyViewHolder();
            holder.memberName = (TextView) convertView.findViewById(R.id.memberNameText);
            holder.createTime = (TextView) convertView.findViewById(R.id.createTimeText);
            holder.replyButton = (TextView) convertView.findViewById(R.id.replyBt);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatarImg);
            holder.content = (TextView) convertView.findViewById(R.id.contentText);
            holder.depName = (TextView) convertView.findViewById(R.id.depNameText);
            holder.subReplyList = (CustomListView) convertView.findViewById(R.id.subReplyListView);
            convertView.setTag(holder);
        } else {
            holder = (BbsReplyViewHolder) convertView.getTag();
        }

        if(position < replies.size()) {
            // The nested list's own scrolling is turned off on every bind, recycled rows included.
            holder.subReplyList.setEnableScroll(false);
            holder.memberName.setText(((BbsReply)replies.get(position)).getReplymembername());
            holder.depName.setText(((BbsReply)replies.get(position)).getDepname());
            holder.content.setText(((BbsReply)replies.get(position)).getContent());
            // The reply time is formatted to text, then parsed back to a date, and timeAgo turns
            // it into the relative label.
            String bbsTticks = DateTextUtils.formatTimestamp(((BbsReply)replies.get(position)).getReplytime(), "yyyy-MM-dd HH:mm:ss");
            holder.createTime.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(bbsTticks, "yyyy-MM-dd HH:mm:ss")));

            // The placeholder is set before loading so a recycled row does not show the previous
            // author's avatar while the new one loads.
            holder.avatar.setImageResource(R.drawable.def);
            String avatarPath = "http://app.example" + ((BbsReply)replies.get(position)).getAvatar();
            ImageLoader.getInstance().displayImage(avatarPath, new ImageViewAware(holder.avatar, false));
            try {
                // Parsed every time the row is bound, so each nested adapter gets a newly parsed
                // list.
                List list = (List)JsonUtils.parseList(((BbsReply)replies.get(position)).getSublist(), List.class, BbsReply.class);
                BbsReplyAdapter repA = new BbsReplyAdapter(context,list);
                holder.subReplyList.setAdapter(repA);
            } catch (JSONException e) {
                // Clearing the adapter on failure keeps a recycled row from showing another
                // reply's sub-replies.
                holder.subReplyList.setAdapter(null);
                Log.e("BbsReplyListAdapter", e.getMessage());
            }

        }
        return convertView;
    }
}

/*
 * Binds a list of ProjectReply objects to rows that show the replier's avatar, name and
 * member-type badge, the reply text, and a time derived from the reply timestamp. Rows are
 * recycled through a ProjectReplyViewHolder held in each row's tag. Every field, including the
 * badge text and background, is rewritten on each bind, so a reused row never keeps the previous
 * reply's values.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.ProjectReply;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ProjectReplyAdapter extends BaseAdapter {
    private List replies;
    private LayoutInflater inflater;

    public ProjectReplyAdapter(Context context, List items) {
        this.replies = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list.
        return (this.replies != null && this.replies.size() > 0) ? this.replies.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectReplyViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pro_reply_list_item, parent, false);

            holder = new ProjectReplyViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatarImg);
            holder.memberNameView = (TextView) convertView.findViewById(R.id.memberNameText);
            holder.memberTypeView = (TextView) convertView.findViewById(R.id.memberTypeText);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateText);
            holder.contentView  = (TextView) convertView.findViewById(R.id.replyContentText);
            convertView.setTag(holder);
        } else {
            holder = (ProjectReplyViewHolder) convertView.getTag();
        }

        if (position < this.replies.size()) {
            // The placeholder covers the recycled row's old avatar until the replier's image loads
            // from the base URL plus the avatar path.
            holder.avatarView.setImageResource(R.drawable.def);
            ImageLoader.getInstance().displayImage("http://files.example" + ((ProjectReply) this.replies.get(position)).getAvatar(), new ImageViewAware(holder.avatarView, false));
            holder.memberNameView.setText(((ProjectReply) this.replies.get(position)).getMembername());
            holder.contentView.setText(((ProjectReply) this.replies.get(position)).getContest());
            // The timestamp is formatted and then parsed back with the same pattern, so timeAgo
            // receives a parsed date instead of the raw reply time.
            String t = DateTextUtils.formatTimestamp(((ProjectReply) this.replies.get(position)).getReplytime(),"yyyy-MM-dd HH:mm:ss");
            holder.dateView.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(t,"yyyy-MM-dd HH:mm:ss")));
            // Member type "1" is student, "2" supervising teacher and "3" company mentor, each
            // with its own badge colour. An empty or other type shows the unknown label on grey.
            if(!TextUtils.isEmpty(((ProjectReply) this.replies.get(position)).getMembertype())){
                // A switch on a String compares with equals, so values such as "01" or " 1" do not
                // match any case and land in the default branch.
                switch (((ProjectReply) this.replies.get(position)).getMembertype()){
                    case "1":
                        holder.memberTypeView.setText("学生");
                        holder.memberTypeView.setBackgroundResource(R.drawable.green_background);
                        break;
                    case "2":
                        holder.memberTypeView.setText("指导教师");
                        holder.memberTypeView.setBackgroundResource(R.drawable.red_background);
                        break;
                    case "3":
                        holder.memberTypeView.setText("企业导师");
                        holder.memberTypeView.setBackgroundResource(R.drawable.yellow_background);
                        break;
                    default:
                        holder.memberTypeView.setText("未知");
                        holder.memberTypeView.setBackgroundResource(R.drawable.grey_background);
                        break;
                }
            }else{
                holder.memberTypeView.setText("未知");
                holder.memberTypeView.setBackgroundResource(R.drawable.grey_background);
            }
        }
        return convertView;
    }

}

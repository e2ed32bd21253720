/*
 * Binds a list of ProjectNotice objects to rows that show a title and a creation time. getView
 * inflates and tags a new row only when none is recycled, and fetches the two cached text views
 * from the ProjectNoticeViewHolder in the tag otherwise. It writes both fields on every call.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.ProjectNotice;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ProjectNoticeAdapter extends BaseAdapter {
    private List notices;
    private LayoutInflater inflater;

    public ProjectNoticeAdapter(Context context, List items) {
        this.notices = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (this.notices != null && this.notices.size() > 0) ? this.notices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectNoticeViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pro_news_list_item, parent, false);

            holder = new ProjectNoticeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.titleText);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateText);
            convertView.setTag(holder);
        } else {
            holder = (ProjectNoticeViewHolder) convertView.getTag();
        }

        if (position < this.notices.size()) {
            holder.titleView.setText(((ProjectNotice) this.notices.get(position)).getTitle());
            // The creation time is shown in full, with date and time down to seconds, through the
            // shared formatter.
            holder.dateView.setText(DateTextUtils.formatTimestamp(((ProjectNotice) this.notices.get(position)).getCreatetime(), "yyyy-MM-dd HH:mm:ss"));

        }
        return convertView;
    }

}

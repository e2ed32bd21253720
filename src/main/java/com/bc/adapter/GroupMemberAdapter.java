/*
 * Binds a list of ProjectMember objects to rows that show each member's group name. getView reuses
 * a recycled row when it is given one, reading the cached text views from the
 * GroupMemberViewHolder in its tag. Otherwise it inflates a new row and tags it. Only the group
 * name is written on each bind.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.ProjectMember;
import com.velmelor.R;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    private Context context;
    private List items;

    private LayoutInflater inflater;

    public GroupMemberAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list keeps the list view from calling getItem on them.
        return (this.items != null && this.items.size() > 0) ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberViewHolder holder = null;
        if (convertView == null) {

            // The row takes layout parameters from parent but is not attached, because the list
            // view attaches the returned row itself.
            convertView = inflater.inflate(R.layout.my_group_list_item, parent, false);

            holder = new GroupMemberViewHolder();
            holder.groupNameView = (TextView) convertView.findViewById(R.id.groupNameText);
            holder.inTextView = (TextView) convertView.findViewById(R.id.inText);

            convertView.setTag(holder);
        } else {
            holder = (GroupMemberViewHolder) convertView.getTag();
        }

        if (position < this.items.size()) {

            ProjectMember item = (ProjectMember) this.items.get(position);
            holder.groupNameView.setText(item.getGroupname());
        }
        return convertView;
    }

}

/*
 * Binds a list of Group objects to list rows that show the owner's avatar and name, the group name
 * and description, and a role label. getView inflates a row only when the list view has none to
 * recycle, caches the row's child views in a GroupViewHolder2 stored as its tag, and rewrites
 * every field from the item at that position on each call. The adapter keeps the list it was given
 * rather than a copy.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.Group;
import com.velmelor.R;

import java.util.List;

public class GroupAdapter extends BaseAdapter {
    private List groups;

    private LayoutInflater inflater;

    public GroupAdapter(Context context, List items) {
        this.groups = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so the list view never asks
        // getView or getItem for a position in either case.
        return (this.groups != null && this.groups.size() > 0) ? this.groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder2 holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pro_group_list_item, parent, false);

            holder = new GroupViewHolder2();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatarImg);
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.ownerNameText);
            holder.memberTypeView = (TextView) convertView.findViewById(R.id.groupMText);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.groupNameText);
            holder.groupDescView = (TextView) convertView.findViewById(R.id.groupDescText);
            // The tag lets a recycled row skip the findViewById lookups, and the cast below holds
            // because every row this adapter creates carries this holder type.
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder2) convertView.getTag();
        }

        if (position < this.groups.size()) {

            // The placeholder is set first so that a recycled row does not keep the previous
            // group's avatar while the new one downloads from the fixed base URL plus the owner's
            // avatar path.
            holder.avatarView.setImageResource(R.drawable.def);
            ImageLoader.getInstance().displayImage("http://files.example" + ((Group) this.groups.get(position)).getOwneravatar(), new ImageViewAware(holder.avatarView, false));
            holder.ownerNameView.setText(((Group) this.groups.get(position)).getOwnername());
            holder.groupNameView.setText(((Group) this.groups.get(position)).getName());
            holder.groupDescView.setText(((Group) this.groups.get(position)).getDesc());
            // An isindividual value of 1 picks the first label, and 0 or any other value picks the
            // second.
            if(((Group) this.groups.get(position)).getIsindividual()==1){
                holder.memberTypeView.setText("参赛者");
            }else{
                holder.memberTypeView.setText("队长");
            }
        }
        return convertView;
    }

}

/*
 * Shows a list of Invite objects. Each row has the owner's avatar and name, the group name and
 * description, a status badge and three image buttons. Button clicks go through
 * InviteClickListener, which passes an action code and the row position to the
 * InviteActionListener given to the constructor. Rows are recycled through an InviteViewHolder
 * held in each row's tag, so every bind has to reset whatever a status changes.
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
import com.bc.bean.Invite;
import com.velmelor.R;

import java.util.List;

public class InviteAdapter extends BaseAdapter {
    private List invites;
    private LayoutInflater inflater;
    /**
     * Package-private so that InviteClickListener can read it when a button is clicked; while it
     * is null, clicks do nothing.
     */
    InviteActionListener listener;

    public InviteAdapter(Context context, List invites, InviteActionListener listener) {
        this.invites = invites;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (this.invites != null && this.invites.size() > 0) ? this.invites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.invites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.my_invite_list_item, parent, false);

            holder = new InviteViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ItemImage);
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.ownerNameText);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.groupNameText);
            holder.statusView = (TextView) convertView.findViewById(R.id.statusText);
            holder.groupDescView = (TextView) convertView.findViewById(R.id.groupdesText);
            holder.telView = (ImageView) convertView.findViewById(R.id.telImg);
            holder.addView = (ImageView) convertView.findViewById(R.id.addImg);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.delImg);
            convertView.setTag(holder);
        } else {
            holder = (InviteViewHolder) convertView.getTag();
        }

        if (position < this.invites.size()) {

            Invite item = (Invite) this.invites.get(position);
            holder.ownerNameView.setText(item.getOwnername());
            holder.groupDescView.setText(item.getGroupdesc());
            holder.groupNameView.setText(item.getGroupname());
            int status = item.getStatus();
            // Status 1 shows the pending label with the accept and delete buttons. Statuses 2 and
            // -1 use GONE, so the hidden buttons also take no space. For example, status -1 gives
            // the rejected label on the grey background and removes both buttons.
            switch (status) {
                case 1:
                    holder.statusView.setText("待确认");
                    holder.statusView.setBackgroundResource(R.drawable.blue_light_full_cl);
                    // a recycled row may have hidden these buttons
                    holder.addView.setVisibility(View.VISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.statusView.setText("已同意");
                    holder.statusView.setBackgroundResource(R.drawable.blue_full_cl);
                    holder.addView.setVisibility(View.GONE);
                    holder.deleteView.setVisibility(View.GONE);
                    break;
                case -1:
                    holder.statusView.setText("已拒绝");
                    holder.statusView.setBackgroundResource(R.drawable.grey_full_cl);
                    holder.addView.setVisibility(View.GONE);
                    holder.deleteView.setVisibility(View.GONE);
                    break;
            }
            // The placeholder hides any avatar left from a recycled row until the owner's image
            // loads from the base URL plus its path.
            holder.avatarView.setImageResource(R.drawable.def);
            ImageLoader.getInstance().displayImage("http://files.example" + item.getOwneravatar(), new ImageViewAware(holder.avatarView, false));
            // The phone button gets action 0 on every row; a new listener is made on each bind so
            // the captured position matches the item now shown.
            holder.telView.setOnClickListener(new InviteClickListener(this, 0, position));
            // Accept and delete, actions 1 and 2, get handlers only for pending invites, the one
            // status in which those buttons are visible.
            if (status == 1) {
                holder.addView.setOnClickListener(new InviteClickListener(this, 1, position));
                holder.deleteView.setOnClickListener(new InviteClickListener(this, 2, position));
            }
        }
        return convertView;
    }


}

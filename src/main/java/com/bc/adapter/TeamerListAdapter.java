/*
 * Binds GroupMember objects to teamer_list_item rows recycled through TeamerViewHolder2. A member
 * with id 0 is drawn as the add slot, with a click listener that reports its position. Every other
 * member shows its name and an avatar that ImageLoader fetches from a fixed URL prefix plus the
 * member's path.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.GroupMember;
import com.velmelor.R;
import com.bc.widget.CircleImageView;

import java.util.List;

public class TeamerListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that TeamerAddClickListener can read it when the add slot is tapped.
	 */
	TeamerActionListener2 listener;

	public TeamerListAdapter(Context context, List items,
			TeamerActionListener2 listener) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.listener = listener;

	}

	@Override
	public int getCount() {
		return ((items == null || items.size() <= 0) ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {

		// Returns the GroupMember element itself, not its position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamerViewHolder2 holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.teamer_list_item,
					parent, false);

			holder = new TeamerViewHolder2();
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.ItemImage);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.ItemName);
			convertView.setTag(holder);
		} else {
			holder = (TeamerViewHolder2) convertView.getTag();
		}

		if (position < items.size()) {

			holder.nameText.setText(((GroupMember) items.get(position))
					.getName());

			// Id 0 shows add_teamer and reports taps to onAddClick. Other members get def first,
			// then their avatar through ImageLoader.
			if (((GroupMember) items.get(position)).getId() == 0) {
				holder.avatar.setImageResource(R.drawable.add_teamer);
				holder.avatar
						.setOnClickListener(new TeamerAddClickListener(this,
								position));
			} else {
				// Clearing the listener and the clickable flag undoes any add-slot setup a
				// recycled row still carries, so a real member's avatar never reports an add tap.
				holder.avatar.setImageResource(R.drawable.def);
				holder.avatar.setOnClickListener(null);
				holder.avatar.setClickable(false);
				ImageLoader.getInstance().displayImage(
						"http://media.example"
								+ ((GroupMember) items.get(position))
										.getAvatar(),
						new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.avatar, false));
			}
		}
		return convertView;
	}
}

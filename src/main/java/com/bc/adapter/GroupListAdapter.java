/*
 * Binds Group entries to group_list_item rows that show name, owner, department, description and
 * member count, plus an add text used as a button. Views are cached in a GroupViewHolder on first
 * inflation and reused through the row tag. Each bind attaches a new GroupClickListener for that
 * position, which reports clicks on the add text to the OnGroupClickListener given to the
 * constructor.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.Group;
import com.velmelor.R;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
	private List groups;
	private LayoutInflater inflater;
	/**
	 * Package-private so GroupClickListener can read it at click time; when it is null, clicks are
	 * ignored.
	 */
	OnGroupClickListener clickListener;

	public GroupListAdapter(Context context, List groups,
			OnGroupClickListener clickListener) {
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return groups != null && groups.size() > 0 ? groups.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Group at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GroupViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_list_item, parent,
					false);
			holder = new GroupViewHolder();

			holder.groupName = (TextView) convertView
					.findViewById(R.id.groupNameText);

			holder.managerName = (TextView) convertView
					.findViewById(R.id.managerNameText);

			holder.depName = (TextView) convertView
					.findViewById(R.id.depNameText);

			holder.desc = (TextView) convertView.findViewById(R.id.descText);

			holder.groupCount = (TextView) convertView
					.findViewById(R.id.groupNumsText);

			holder.addButton = (TextView) convertView
					.findViewById(R.id.addGroupText);

			convertView.setTag(holder);

		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// A position past the end of the list returns the row without writing any data to it.
		if (position < groups.size()) {

			holder.groupName.setText(((Group) groups.get(position)).getName());

			holder.managerName.setText(((Group) groups.get(position))
					.getOwnername());

			holder.depName
					.setText(((Group) groups.get(position)).getDepname());

			holder.desc.setText(((Group) groups.get(position)).getDesc());

			// The count is shown with "人" appended; for example, 12 becomes "12人".
			holder.groupCount.setText(((Group) groups.get(position))
					.getMembercount() + "人");

			// A new listener is attached on every bind, so a recycled row reports its current
			// position rather than the one it was first built for.
			holder.addButton.setOnClickListener(new GroupClickListener(this,
					position));
		}

		return convertView;
	}
}

/*
 * Shows application records, one row per ApplyInfo, and reports taps on each row's phone icon
 * through the ApplyActionListener passed in. The first getView for a new row looks up its child
 * views once into an ApplyViewHolder kept as the row's tag, and recycled rows reuse it. Each bind
 * sets the texts and status, resets the avatar before an asynchronous image load, and attaches a
 * listener carrying the row position.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.ApplyInfo;
import com.velmelor.R;

import java.util.List;

public class ApplyListAdapter extends BaseAdapter {
	ApplyActionListener listener;
	private List items;
	private LayoutInflater inflater;

	public ApplyListAdapter(Context context, List list, ApplyActionListener l) {

		items = list;
		inflater = LayoutInflater.from(context);
		if (l != null) {
			listener = l;
		}
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list as well as an empty one.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApplyViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_apply_list_item, parent,
					false);
			holder = new ApplyViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.ItemImage);
			holder.ownerName = (TextView) convertView
					.findViewById(R.id.ownerNameText);
			holder.groupName = (TextView) convertView
					.findViewById(R.id.groupNameText);
			holder.status = (TextView) convertView
					.findViewById(R.id.statusText);
			holder.applyReason = (TextView) convertView
					.findViewById(R.id.applyReasonText);
			holder.telButton = (ImageView) convertView
					.findViewById(R.id.telImg);
			convertView.setTag(holder);
		} else {
			holder = (ApplyViewHolder) convertView.getTag();
		}

		// Guards against a position past the end of the list; because getCount equals the list
		// size, the positions a ListView requests pass this check.
		if (position < items.size()) {
			ApplyInfo info = (ApplyInfo) items.get(position);
			holder.ownerName.setText(info.getOwnername());
			holder.applyReason.setText(info.getReason());
			holder.groupName.setText(info.getGroupname());
			// Only status codes -1, 1 and 2 set a label and background; any other code leaves the
			// status view as it was.
			switch (info.getStatus()) {
			case -1:
				holder.status.setText("被拒绝");
				holder.status.setBackgroundResource(R.drawable.grey_full_cl);
				break;
			case 1:
				holder.status.setText("待确认");
				holder.status.setBackgroundResource(R.drawable.blue_light_full_cl);
				break;
			case 2:
				holder.status.setText("已同意");
				holder.status.setBackgroundResource(R.drawable.blue_full_cl);
				break;
			}
			// The default image is set first so a recycled row does not keep showing the previous
			// avatar while the new one loads.
			holder.avatar.setImageResource(R.drawable.def);
			// Loading image from below url into imageView
			ImageLoader.getInstance().displayImage(
					"http://contest.example" + info.getOwneravatar(),
					new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.avatar, false));

			// A new listener on each bind carries the current position, so a recycled row reports
			// its new item; 0 is the only action code this adapter sends.
			holder.telButton.setOnClickListener(new ApplyClickListener(this, 0, position));

		}

		return convertView;
	}

}

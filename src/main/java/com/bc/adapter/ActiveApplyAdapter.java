/*
 * Fills a list of apply entries, one row each, with the member's avatar fetched from the server,
 * the member name and how long ago the entry was created. A row is inflated only when the list
 * passes in no view to reuse. Its child views are then found once and kept in an ImageTextHolder
 * stored as the row's tag, so recycled rows skip the lookups.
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
import com.bc.bean.ActiveApply;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ActiveApplyAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public ActiveApplyAdapter(Context context, List items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of throwing.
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
	public View getView(int position, View view, ViewGroup viewGroup) {
		ImageTextHolder holder;
		if (view == null) {
			// Passing the parent with attachToRoot false lets the layout's own size parameters
			// apply without adding the row to the parent here.
			view = inflater.inflate(R.layout.active_apply_list_item, viewGroup, false);

			holder = new ImageTextHolder();
			holder.icon = (ImageView) view.findViewById(R.id.avatarImg);
			holder.label = (TextView) view.findViewById(R.id.memberNameText);
			holder.subLabel = (TextView) view.findViewById(R.id.applyDateText);

			view.setTag(holder);
		} else {
			holder = (ImageTextHolder) view.getTag();
		}
		// Binds only positions that exist in the list, leaving the recycled row unchanged
		// otherwise.
		if (position < items.size()) {
			// A recycled row still shows the previous entry's avatar, so the default image is set
			// first and stays until the download finishes.
			holder.icon.setImageResource(R.drawable.def);
			// The avatar value is a path appended to the fixed host prefix; the false flag tells
			// ImageViewAware not to check the view's measured size.
			ImageLoader.getInstance().displayImage("http://host.example" + ((ActiveApply) items.get(position)).getAvatar(), new ImageViewAware(holder.icon, false));
			holder.label.setText(((ActiveApply) items.get(position)).getName());

			// The timestamp is turned into text and parsed back into a date with the same pattern,
			// so timeAgo gets a date to build the relative label from.
			String dateStr = DateTextUtils.formatTimestamp(((ActiveApply) items.get(position)).getCreatetime(), "yyyy-MM-dd HH:mm:ss");
			holder.subLabel.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss")));
		}
		return view;
	};
}

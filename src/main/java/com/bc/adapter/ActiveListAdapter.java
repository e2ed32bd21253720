/*
 * Binds a list of Active objects to active_list_item rows and reuses each recycled row through a
 * ContactViewHolder stored as its tag. For each in-range position, getView fills in the picture,
 * title, address, formatted begin time, a fixed action label and the info text. The picture is
 * loaded asynchronously by ImageLoader from a fixed URL prefix plus the item's img path.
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
import com.bc.bean.Active;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ActiveListAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to Active. A null or empty list makes getCount return
	 * zero, so no rows are requested.
	 */
	private List items;
	private LayoutInflater inflater;
	private ViewCallback listener;

	public ActiveListAdapter(Context context, List items, ViewCallback cbk) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.listener = cbk;
	}

	@Override
	public int getCount() {
		return ((items == null || items.size() <= 0) ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;

		// A new row is inflated and its views are looked up once. A recycled row reuses the holder
		// saved by setTag, so findViewById runs only for fresh rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.active_list_item,
					parent, false);
			holder = new ContactViewHolder();
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.activieImg);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.activieTitle);
			holder.reasonText = (TextView) convertView
					.findViewById(R.id.addressText);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.beginTimeText);
			holder.addButton = (TextView) convertView
					.findViewById(R.id.joinText);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.infoText);

			convertView.setTag(holder);

		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		// Skips binding when the position lies past the list's end, which would otherwise throw on
		// get.
		if (position < items.size()) {

			String img = ((Active) items.get(position)).getImg();

			// Reset to def before the ImageLoader call so a recycled row does not start with another
			// item's image.
			holder.avatarImage.setImageResource(R.drawable.def);
			ImageLoader.getInstance().displayImage(
					"http://media.example" + img,
					new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.avatarImage,
							false));

			holder.nameText.setText(((Active) items.get(position)).getTitle());
			holder.reasonText.setText(((Active) items.get(position))
					.getAddress());
			// The begin time goes through DateTextUtils with a two-digit-year pattern that
			// includes hours and minutes.
			holder.statusText.setText(DateTextUtils.formatTimestamp(
					((Active) items.get(position)).getBegintime(),
					"yy年MM月dd日  HH:mm"));

			// All three branches set the same label, so the status value never changes the text.
			switch (((Active) items.get(position)).getStatus()) {
			case 1:
				holder.addButton.setText("查看活动");
				break;
			case 2:
				holder.addButton.setText("查看活动");
				break;
			default:
				holder.addButton.setText("查看活动");
				break;
			}

			// The holder field named deleteButton is bound to the infoText view and shows the
			// item's info text.
			holder.deleteButton.setText(((Active) items.get(position))
					.getInfo());
		}

		return convertView;

	}

}

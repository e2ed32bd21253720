/*
 * Binds Project objects to home_list_item rows and reuses views through a HomeViewHolder kept as
 * the row tag. For each in-range position, getView writes the title, a begin-to-end date range,
 * the school name, and a status label with a coloured background. It then resets the cover to def
 * and has ImageLoader fetch the project's mobile image from a fixed URL prefix plus its path.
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
import com.bc.bean.Project;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public HomeListAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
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
		HomeViewHolder holder;
		// Only fresh rows pay for inflation and view lookup. Recycled rows take their holder from
		// getTag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.home_list_item, parent, false);
			holder = new HomeViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title);
			holder.schoolText = (TextView) convertView
					.findViewById(R.id.school);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.status);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.date);
			
			holder.coverImage = (ImageView) convertView
					.findViewById(R.id.img);
			
			convertView.setTag(holder);
		} else {
			holder = (HomeViewHolder) convertView.getTag();
		}

		if (position < items.size()) {
			holder.titleText.setText(((Project) items.get(position)).getTitle());
			// Both dates use the same day-level pattern and are joined with a separator into one
			// string.
			holder.dateText.setText(DateTextUtils.formatTimestamp(((Project) items.get(position)).getBegindate(),"yy年MM月dd日")+" 至 "+DateTextUtils.formatTimestamp(((Project) items.get(position)).getEnddate(),"yy年MM月dd日"));
			holder.schoolText.setText(((Project) items.get(position)).getSchoolname());
			
			
			// Status 1, 2 and 3 pick a grey, green or red background with matching text. Any other
			// value sets nothing, so a recycled row keeps the label and background of the item it
			// showed before.
			switch (((Project) items.get(position)).getStatus()) {
			case 1:
				// 未开始
				holder.statusText.setText("准备报名");
				holder.statusText.setBackgroundResource(R.drawable.grey_background);
				break;
			case 2:
				// 进行中
				holder.statusText.setText("正在进行");
				holder.statusText.setBackgroundResource(R.drawable.green_background);
				break;
			case 3:
				// 已结束
				holder.statusText.setText("大赛结束");
				holder.statusText.setBackgroundResource(R.drawable.red_background);
				break;
			default:
				break;
			}
			// Reset to def before the ImageLoader call so a recycled row does not start with another
			// project's cover.
			holder.coverImage.setImageResource(R.drawable.def);
			ImageLoader.getInstance().displayImage(
					"http://media.example"
							+ ((Project) items.get(position)).getMobileimg(),
					new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.coverImage,
							false));
		}

		return convertView;
	}

}

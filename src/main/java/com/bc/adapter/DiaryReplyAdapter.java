/*
 * Fills a list of diary replies, each row showing the replier's avatar from the server, name,
 * member type label, reply text and how long ago it was posted. Rows are recycled: the views are
 * found once when a row is inflated and kept in a DiaryReplyViewHolder stored as the row's tag.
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
import com.bc.bean.DiaryReply;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class DiaryReplyAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public DiaryReplyAdapter(Context context, List items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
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
		DiaryReplyViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.diary_reply_list_item, viewGroup, false);

			holder = new DiaryReplyViewHolder();
			holder.avatarImg = (ImageView) view.findViewById(R.id.avatarImg);
			holder.nameText = (TextView) view.findViewById(R.id.replyNameText);
			holder.contentText = (TextView) view.findViewById(R.id.replyContentText);
			holder.dateText = (TextView) view.findViewById(R.id.replyDateText);
			holder.memberTypeText = (TextView) view.findViewById(R.id.replyMTypeText);

			view.setTag(holder);
		} else {
			holder = (DiaryReplyViewHolder) view.getTag();
		}

		// Positions beyond the list are left unbound.
		if (position < items.size()) {
			// The default image covers any avatar left from the row's previous use until the new
			// one loads.
			holder.avatarImg.setImageResource(R.drawable.def);
			// The avatar path is appended to the fixed host prefix; the false flag skips checking
			// the view's measured size.
			ImageLoader.getInstance().displayImage("http://host.example" + ((DiaryReply) items.get(position)).getAvatar(), new ImageViewAware(holder.avatarImg, false));
			holder.nameText.setText(((DiaryReply) items.get(position)).getMembername());

			// Member type is numeric here: 1, 2 and 3 get the same labels DiaryAdapter gives its
			// string codes "1" to "3", and any other number gets the fallback label.
			switch (((DiaryReply) items.get(position)).getMembertype()) {
				case 1:
					holder.memberTypeText.setText("学生");
				break;
				case 2:
					holder.memberTypeText.setText("指导教师");
				break;
				case 3:
					holder.memberTypeText.setText("企业导师");
				break;
				default:
					holder.memberTypeText.setText("未知");
				break;
			}

			holder.contentText.setText(((DiaryReply) items.get(position)).getContent());

			// The reply time becomes text and is parsed back with the same pattern, giving timeAgo
			// a date to turn into a relative label.
			String dateStr = DateTextUtils.formatTimestamp(((DiaryReply) items.get(position)).getReplytime(), "yyyy-MM-dd HH:mm:ss");
			holder.dateText.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss")));
		}
		return view;
	};
}

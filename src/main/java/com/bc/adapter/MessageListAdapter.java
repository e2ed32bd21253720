/*
 * Shows messages as rows with a title, a read or unread badge and a relative time. getView
 * inflates a new row and looks up its views on every call, ignoring convertView, so each
 * MessageViewHolder lives only for that call.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.Message;
import com.bc.util.DateTextUtils;
import com.velmelor.R;

import java.util.List;

public class MessageListAdapter extends BaseAdapter{
	private List messages;
	private LayoutInflater inflater;
	
	public MessageListAdapter(Context context,List list){
		this.messages = list;
		this.inflater = LayoutInflater.from(context);
	}
	

	@Override
	public int getCount() {
		return messages != null && messages.size() > 0 ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = new MessageViewHolder();
		convertView = inflater.inflate(R.layout.message_list_item, null);
		holder.titleText = (TextView)convertView.findViewById(R.id.titleText);
		holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
		holder.statusText = (TextView)convertView.findViewById(R.id.statusText);
		
		if(position < messages.size()){
			holder.titleText.setText(((Message)messages.get(position)).getTitle());
			// Only isread 1 counts as read; any other value, including 0, shows the unread badge.
			if(((Message)messages.get(position)).getIsread() == 1){
				holder.statusText.setText("已读");
				holder.statusText.setBackgroundResource(R.drawable.grey_full_background_cl);
			}else{
				holder.statusText.setText("未读");
				holder.statusText.setBackgroundResource(R.drawable.red_full_background_cl);
			}
			// The creation time is turned into text with this pattern, parsed back with the same
			// pattern, and the resulting date goes to timeAgo for the displayed text.
			String timeText = DateTextUtils.formatTimestamp(((Message)messages.get(position)).getCreatetime(), "yyyy-MM-dd HH:mm:ss");
			holder.dateText.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(timeText,"yyyy-MM-dd HH:mm:ss")));
		}
		
		return convertView;
	}

}

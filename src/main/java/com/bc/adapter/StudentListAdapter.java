/*
 * Binds Student objects to student_list_item rows recycled through a StudentViewHolder tag. Each
 * row shows a name, a gender badge, a speciality, feature text and an avatar loaded by
 * ImageLoader. Its send button is rebound on every call to a StudentSendClickListener carrying the
 * current position, which forwards taps to the listener given to the constructor.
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
import com.bc.bean.Student;
import com.velmelor.R;

import java.util.List;

public class StudentListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that StudentSendClickListener can read it at click time. When it is null,
	 * taps do nothing.
	 */
	StudentActionListener listener;

	public StudentListAdapter(Context context, List items,StudentActionListener listener) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.listener=listener;
	}

	@Override
	public int getCount() {
		return ((items == null || items.size() <= 0) ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the Student element itself rather than its position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StudentViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.student_list_item, parent, false);

			holder = new StudentViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.nameText);
			holder.genderText = (TextView) convertView
					.findViewById(R.id.genderText);
			holder.specText = (TextView) convertView
					.findViewById(R.id.specText);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.avatarImage);
			holder.sendButton=(TextView) convertView.findViewById(R.id.sendBt);
			holder.featureText=(TextView) convertView.findViewById(R.id.featureText);
			convertView.setTag(holder);
		} else {
			holder = (StudentViewHolder) convertView.getTag();
		}

		if (position < items.size()) {
			
			holder.nameText.setText(((Student) items.get(position)).getName());

			// getGender goes through Integer.valueOf, so a non-numeric value throws. A value of 1
			// shows the male text, background and icon, and every other number shows the female
			// set.
			if (Integer.valueOf((((Student) items.get(position)).getGender())) == 1) {
				holder.genderText.setText("男");
				holder.genderText.setBackgroundResource(R.drawable.blue_full_background_cl);
				holder.genderText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.boy, 0, 0, 0);
			} else {
				holder.genderText.setText("女");
				holder.genderText.setBackgroundResource(R.drawable.red_full_background_cl);
				holder.genderText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.girl, 0, 0, 0);
			}
			holder.specText.setText(((Student) items.get(position)).getSpecname());
			
			holder.featureText.setText(((Student) items.get(position)).getFeature());
			// Reset to def before the ImageLoader call so a recycled row does not start with another
			// student's avatar.
			holder.avatarImage.setImageResource(R.drawable.def);
			ImageLoader.getInstance().displayImage(
					"http://media.example" + ((Student) items.get(position)).getAvatar(),
					new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(
							holder.avatarImage, false));
			// A new listener on every bind replaces the one left by the row's previous item. A row
			// reused from position 2 to show position 9 therefore reports 9, not 2.
			holder.sendButton.setOnClickListener(new StudentSendClickListener(this, position));

		}

		return convertView;
	}
}

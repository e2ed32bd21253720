/*
 * Lists ProjectRank entries as disabled rows showing the rank name, the group name and a medal
 * image chosen by list position. Rows are recycled through a RankViewHolder tag.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.ProjectRank;
import com.velmelor.R;

import java.util.List;

public class ProjectRankAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;

	public ProjectRankAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Together with isEnabled returning false for every position, this tells the list that no row
	 * can be selected or clicked.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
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
		RankViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.project_rank_list_item, parent, false);

			holder = new RankViewHolder();
			holder.rankImage = (ImageView) convertView
					.findViewById(R.id.rankImg);
			holder.nameText = (TextView) convertView.findViewById(R.id.rankName);
			holder.groupText = (TextView) convertView
					.findViewById(R.id.groupname);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		if (position < items.size()) {
			
			holder.nameText
					.setText(((ProjectRank) items.get(position)).getRankname());
			holder.groupText.setText(((ProjectRank) items.get(position))
					.getGroupname());
			// The image depends only on the list position, not on any field. Positions 0, 1 and 2
			// get rank_0, rank_1 and rank_2, and position 5, for example, gets the plain rank
			// image. The list therefore has to arrive already in rank order.
			if(position==0)
			{
				holder.rankImage.setImageResource(R.drawable.rank_0);
			}else if(position==1)
			{
				holder.rankImage.setImageResource(R.drawable.rank_1);
			}else if(position==2)
			{
				holder.rankImage.setImageResource(R.drawable.rank_2);
			}else
			{
				holder.rankImage.setImageResource(R.drawable.rank);
			}
		}
		return convertView;
	}
}

/*
 * Lists School names by inflating a fresh school_list_item on every getView call and setting its
 * text from the item's name.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.School;
import com.velmelor.R;

import java.util.List;

public class SchoolListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	
	public SchoolListAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		
	}

	@Override
	public int getCount() {
		return ((items == null||items.size()<=0 )?0:items.size());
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
		SchoolViewHolder holder= new SchoolViewHolder();
		//获取ListView中一个Item的布局对象
		View  view = inflater.inflate(R.layout.school_list_item, null);
		holder.nameText=(TextView)view.findViewById(R.id.SchoolName_Text);
		
		// The bounds check leaves the name blank for a position past the list's end rather than
		// throwing.
		if(position<items.size())
		{
			holder.nameText.setText(((School) items.get(position)).getName());
	
		}
		return view;
	}
	
}

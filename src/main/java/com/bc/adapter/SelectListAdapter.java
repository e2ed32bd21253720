/*
 * Backs a multi-select list of SelectListItem rows and keeps their checked flags in a map keyed by
 * position rather than in the row views. The three-argument constructor seeds the map from a
 * comma-separated string of selected values, and the two-argument one leaves it empty. getView
 * builds a new CheckableItemView each time and copies the item text and flag into it.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bc.bean.SelectListItem;

import java.util.HashMap;
import java.util.List;

public class SelectListAdapter extends BaseAdapter {
	/**
	 * Each instance keeps its own map from position to checked flag.
	 */
	private HashMap checkedStates = new HashMap();
	private String selectedValues;
	private List items;
	private Context context;

	public SelectListAdapter(Context ctx, List l) {
		this.context = ctx;
		this.items = l;
	}
	
	public SelectListAdapter(Context ctx,List l,String sv){
		this.context = ctx;
		this.items = l;
		this.selectedValues = sv;
		
		initCheckedStates();
	}
	
	/**
	 * Each position starts false and becomes true when its item's value exactly equals one of the
	 * comma-separated parts, which are not trimmed. Example: "a,c" over values a, b, c gives
	 * {0=true, 1=false, 2=true}, while "a, c" checks only position 0. Requires a non-null list and
	 * non-null item values.
	 */
	private void initCheckedStates(){
		String[] selectArray = null;
		if(!TextUtils.isEmpty(selectedValues)){
			selectArray = selectedValues.split(",");
		}
		
		for(int i=0; i < items.size(); i++){
			getCheckedStates().put(i, false);
			if(!TextUtils.isEmpty(selectedValues) && selectArray != null && selectArray.length > 0){
				for(String s : selectArray){
					if(((SelectListItem)items.get(i)).getValue().equals(s)){
						getCheckedStates().put(i, true);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Returns the live map, and changes to it show on the next getView.
	 */
	public HashMap getCheckedStates(){
		return checkedStates;
	}
	
	@Override
	public int getCount() {
		// Needs a non-null list; an empty list returns 0.
		return items.size();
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
		CheckableItemView view = new CheckableItemView(this, context);

		view.setItemText(((SelectListItem) items.get(position)).getText());
		// A position with no entry in the map is shown unchecked.
		if (Boolean.TRUE.equals(checkedStates.get(position))) {
			view.setChecked(true);
		} else {
			view.setChecked(false);
		}

		return view;
	}
}

/*
 * Builds each row as a new RadioItemView and checks it when the row's SelectListItem value equals
 * selectedValue. The two-argument constructor leaves selectedValue null, so no row is checked.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bc.bean.SelectListItem;

import java.util.List;

/**
 * Single-choice twin of SelectListAdapter: one RadioItemView per SelectListItem, the row whose
 * value equals selectedValue shown checked.
 */
public class RadioListAdapter extends BaseAdapter {
	/**
	 * Null means no row is checked; nothing in this class changes it after construction.
	 */
	private String selectedValue;
	private List items;
	private Context context;

	public RadioListAdapter(Context ctx, List l) {
		this.context = ctx;
		this.items = l;
	}

	public RadioListAdapter(Context ctx, List l, String sv) {
		this.context = ctx;
		this.items = l;
		this.selectedValue = sv;
	}

	@Override
	public int getCount() {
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
		// convertView is ignored, so each call creates a new view rather than recycling one.
		RadioItemView view = new RadioItemView(this, context);

		// items must hold SelectListItem, or this cast throws ClassCastException.
		SelectListItem item = (SelectListItem) items.get(position);
		view.setLabel(item.getText());
		view.setChecked(selectedValue != null && selectedValue.equals(item.getValue()));

		return view;
	}
}

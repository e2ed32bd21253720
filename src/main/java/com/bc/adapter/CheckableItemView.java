/*
 * A list row that inflates a name label and a CheckBox into itself and implements Checkable by
 * handing checked state to that CheckBox, so a ListView in choice mode can check the row directly.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelor.R;

 class CheckableItemView extends LinearLayout implements Checkable {
	private TextView nameText;
	private CheckBox checkBox;
	final SelectListAdapter owner;

	public CheckableItemView(SelectListAdapter selectListAdapter, Context context) {
		super(context);
		owner = selectListAdapter;
		inflateViews(context);
	}

	private void inflateViews(Context c) {
		LayoutInflater inflater = LayoutInflater.from(c);
		// With attachToRoot true the layout is added as children of this view and the call returns
		// this view, so the lookups search the attached layout.
		View v = inflater.inflate(R.layout.multiselect_list_item, this, true);
		nameText = (TextView) v.findViewById(R.id.selectNameText);
		checkBox = (CheckBox) v.findViewById(R.id.checkButton);
	}

	public void setItemText(String name) {
		nameText.setText(name);
	}

	@Override
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	@Override
	public void toggle() {
		checkBox.toggle();
	}
}

/*
 * A row view that inflates radio_list_item into itself and exposes a label setter plus the
 * Checkable methods, all of which delegate to the inner RadioButton. Because the row itself is
 * Checkable, a list can set or read the whole row's check state directly.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velmelor.R;

class RadioItemView extends LinearLayout implements Checkable {

	final RadioListAdapter parent;
	private TextView nameText;
	private RadioButton radioButton;

	public RadioItemView(RadioListAdapter parent, Context context) {
		super(context);
		this.parent = parent;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this with attachToRoot set to true places the layout's views inside this
		// LinearLayout, and the lookups below search that attached tree.
		View rowLayout = inflater.inflate(R.layout.radio_list_item, this, true);
		nameText = (TextView) rowLayout.findViewById(R.id.radioNameText);
		radioButton = (RadioButton) rowLayout.findViewById(R.id.radioButton);
	}

	public void setLabel(String label) {
		nameText.setText(label);
	}

	@Override
	public boolean isChecked() {
		return (radioButton.isChecked());
	}

	@Override
	public void setChecked(boolean checked) {
		radioButton.setChecked(checked);
	}

	@Override
	public void toggle() {
		radioButton.toggle();
	}
}

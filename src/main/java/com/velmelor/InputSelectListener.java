/*
 * Binds a single-choice dialog to one custom input, storing the chosen id as its value and showing
 * the name. Unlike the fixed-field listeners, it accepts an empty id without a prompt.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ItemSelectListener;

class InputSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	final TextView view;
	final ProjectGroupInputCustom custom;
	
	InputSelectListener(CreateGroupActivity instance, TextView v, ProjectGroupInputCustom c) {
		activity = instance;
		view = v;
		custom = c;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String title) {
		view.setText(name);
		custom.setValue(id);		
		activity.radioDialog.hide();
	}
}

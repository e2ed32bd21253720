/*
 * Binds one choice dialog to a single custom form input. The picked label goes into the given
 * TextView, and the picked key goes into that input's value, which SaveGroupClickListener later
 * sends as inputvalue.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ItemSelectListener;

class CustomInputSelectListener implements ItemSelectListener {
	final MDGroupActivity activity;
	final TextView view;
	final ProjectGroupInputCustom custom;

	CustomInputSelectListener(MDGroupActivity act, TextView textview,
			ProjectGroupInputCustom pic) {
		activity = act;
		view = textview;
		custom = pic;
	}
	
	@Override
	public void onItemSelected(String result, String value, int position, String extra) {
		view.setText(value);
		custom.setValue(result);
		activity.radioDialog.hide();
	}
}

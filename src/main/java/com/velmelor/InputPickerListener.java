/*
 * Binds a multi-select dialog to one custom input. The submitted value is stored on the
 * ProjectGroupInputCustom, which the submit step later copies into inputValues, and the text is
 * shown in its view.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.SubmitCallback;

class InputPickerListener implements SubmitCallback {

	final CreateGroupActivity activity;
	final TextView view;
	final ProjectGroupInputCustom custom;
	
	InputPickerListener(CreateGroupActivity instance, TextView v, ProjectGroupInputCustom c) {
		activity = instance;
		view = v;
		custom = c;
	}
		
	@Override
	public void onSubmit(String value, String text, long[] item, String param) {
		view.setText(text);
		custom.setValue(value);		
		activity.multiSelectDialog.hide();
	}
}

/*
 * Records the result of the shared multi-select dialog into one dynamic input. The joined text
 * goes to the bound view and the code to the input's value, which the submit listener later sends
 * in the input list.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.SubmitCallback;

//多选选单
class InputPickListener implements SubmitCallback {
	private final CreateIndividualActivity activity;
	private final TextView view;
	private final ProjectGroupInputCustom input;
	InputPickListener(CreateIndividualActivity activity, TextView view, ProjectGroupInputCustom input){
		this.activity = activity;
		this.view = view;
		this.input = input;
	}
	@Override
	public void onSubmit(String code, String text, long[] ids,String extra) {
		view.setText(text);
		input.setValue(code);
		activity.multiSelectDialog.hide();
		
	}

}

/*
 * Records a choice from the shared single-select dialog into one dynamic input. The chosen text
 * goes to the bound view and the code to the input's value. The submit listener later copies that
 * value into the JSON input list.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ItemSelectListener;

//弹出式选单
class InputOptionSelectListener implements ItemSelectListener {
	private final CreateIndividualActivity activity;
	private final TextView view;
	private final ProjectGroupInputCustom input;
	InputOptionSelectListener(CreateIndividualActivity activity, TextView view, ProjectGroupInputCustom input){
		this.activity =activity;
		this.view = view;
		this.input = input;
	}
	@Override
	public void onItemSelected(String code, String text, int selectIndex, String extra) {
		view.setText(text);
		// Any earlier value on this input is replaced. Type 2 inputs are not read back from their
		// views at submit time.
		input.setValue(code);
		activity.singleSelectDialog.hide();		
	}

}

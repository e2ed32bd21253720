/*
 * Opens the activity's multi-select dialog on click. Nothing happens when that dialog has not been
 * created.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

//点击弹出多选选单
class ShowDatePickerClickListener extends ActionClickListener{
	private final CreateIndividualActivity activity;
	ShowDatePickerClickListener(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.multiSelectDialog != null) {
		  activity.multiSelectDialog.show();
		}
	}
	
}

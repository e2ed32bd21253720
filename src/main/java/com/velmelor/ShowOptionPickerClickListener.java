/*
 * Opens the activity's single-select dialog on click. Nothing happens when that dialog has not
 * been created.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

// 弹出式选单
class ShowOptionPickerClickListener extends ActionClickListener{
	private final CreateIndividualActivity activity;
	ShowOptionPickerClickListener(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.singleSelectDialog != null) {
		  activity.singleSelectDialog.show();
		}
	}
	
}

/*
 * Click handler that reopens the activity's shared radio dialog. It does nothing while that dialog
 * has not been created.
 */
package com.velmelor;

import android.view.View;

class ShowPickerClickListener2 extends com.bc.widget.ActionClickListener {
	
	final CreateGroupActivity activity;
	
	ShowPickerClickListener2(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onActionClick(View view) {
		if (activity.radioDialog != null) activity.radioDialog.show();
	}
}

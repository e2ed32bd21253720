/*
 * Cancel callback for CreateIndividualActivity that only dismisses its major dialog and ignores
 * the title it is given.
 */
package com.velmelor;

import com.bc.widget.CancelCallback;

class DismissListener implements CancelCallback {
	
	final CreateIndividualActivity activity;
	
	DismissListener(CreateIndividualActivity instance) {
		activity = instance;
	}

	@Override
	public void onResult(String title) {
		activity.specialDialog.dismiss();		
	}
}

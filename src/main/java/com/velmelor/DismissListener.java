package com.velmelor;

import com.bc.widget.DialogCloseListener;

class DismissListener implements DialogCloseListener {
	
	final CreateIndividualActivity activity;
	
	DismissListener(CreateIndividualActivity instance) {
		activity = instance;
	}

	@Override
	public void onClose(String str) {
		// Closing the major dialog dismisses it, the same way a valid major pick does.
		activity.specialDialog.dismiss();		
	}
}

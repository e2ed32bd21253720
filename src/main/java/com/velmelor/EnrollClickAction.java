/*
 * An action click shows a ConfirmDialog asking whether to enroll in the current activity; a
 * confirmation is handled by an ApplyJoinListener that is given this listener.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class EnrollClickAction extends ActionClickListener {
	
	final ActiveInfoActivity activity;
	
	EnrollClickAction(ActiveInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onActionClick(View view) {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity.context,
                "您确认报名当前活动？",
                new ApplyJoinListener(this), null);
        confirmDialog.show();
	}
	
}

/*
 * Handles a pick from the advisor dialog of CreateIndividualActivity. A null or empty id only
 * shows a prompt. A real id sets the advisor label and teacherId, then dismisses the dialog.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class AdvisorSelectListener implements ItemSelectListener {

	final CreateIndividualActivity activity;
	
	AdvisorSelectListener(CreateIndividualActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.length() == 0) {
			 Toast.makeText(activity.getApplicationContext(), "请选择指导教师！", Toast.LENGTH_LONG).show();
		} else {
			activity.suTeacherIdText.setText(name);
			activity.teacherId = id;
			activity.suTeacherDialog.dismiss();
		}		
	}
}

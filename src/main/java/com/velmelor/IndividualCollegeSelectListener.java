/*
 * Applies a college pick to the advisor section of CreateIndividualActivity by storing it in
 * deptId and its label.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class IndividualCollegeSelectListener implements ItemSelectListener {

	final CreateIndividualActivity activity;
	
	IndividualCollegeSelectListener(CreateIndividualActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.isEmpty()) {
			 Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
		} else {
			activity.suDepIdText.setText(name);
			activity.deptId = id;
			
			// Changing the college clears the chosen teacher id and its label, so an advisor
			// picked under the old college is not kept.
			activity.teacherId = "";
			activity.suTeacherIdText.setText("");
			activity.suDepDialog.hide();
		}		
	}
}

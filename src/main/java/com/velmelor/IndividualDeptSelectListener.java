/*
 * Applies a college pick to the student's major section of CreateIndividualActivity. The id is
 * stored in specialDepId, which is separate from the advisor college.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class IndividualDeptSelectListener implements ItemSelectListener {

	final CreateIndividualActivity activity;
	
	IndividualDeptSelectListener(CreateIndividualActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.isEmpty()) {
			 Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
		} else {
			activity.depText.setText(name);
			activity.specialDepId = id;
			
			//clear the special major
			activity.specialText.setText("");
			// specialId is emptied together with its label so that the major shown always matches
			// the college chosen here.
			activity.specialId = "";
			activity.depDialog.hide();
		}		
	}
}

/*
 * Records a gender pick on CreateGroupActivity by setting the label and the gender id that the
 * submit check needs. A null or empty id only shows a prompt and leaves the dialog open.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class GenderSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	
	GenderSelectListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.isEmpty()) {
			 Toast.makeText(activity.context, "请选择性别！", Toast.LENGTH_LONG).show();
		} else {
			activity.genderText.setText(name);
			activity.gender = id;
			activity.genderDialog.hide();
		}		
	}
}

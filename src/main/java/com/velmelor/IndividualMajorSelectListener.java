/*
 * Sets the chosen major's name and id on CreateIndividualActivity and dismisses the major dialog.
 * A null or empty id shows a prompt and changes nothing.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class IndividualMajorSelectListener implements ItemSelectListener {

	final CreateIndividualActivity activity;
	
	IndividualMajorSelectListener(CreateIndividualActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.length() == 0) {
			 Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
		} else {
			activity.specialText.setText(name);
			activity.specialId = id;
			activity.specialDialog.dismiss();
		}		
	}
}

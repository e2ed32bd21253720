/*
 * Applies a college pick to CreateGroupActivity by storing its name and id. A null or empty id
 * leaves all state as it was and only shows a prompt.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CollegeSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	
	CollegeSelectListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.length() == 0) {
			 Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
		} else {
			activity.depText.setText(name);
			activity.depId = id;
			
			// 清空专业
			activity.specialText.setText("");
			// specialId is reset to empty so that the submit check asks for a major again instead
			// of keeping one chosen under the previous college.
			activity.specialId = "";
			activity.depDialog.hide();
		}		
	}
}

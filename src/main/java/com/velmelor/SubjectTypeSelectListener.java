/*
 * Stores the chosen subject type on CreateGroupActivity. The submit check requires it only when
 * the project's subject-type flag is 1, and otherwise replaces it with 0.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class SubjectTypeSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	
	SubjectTypeSelectListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.length() == 0) {
			 Toast.makeText(activity.getApplicationContext(), "请选择分类！", Toast.LENGTH_LONG).show();
		} else {
			activity.subjectTypeText.setText(name);
			activity.subjectType = id;
			activity.subjectTypeDialog.hide();
		}		
	}
}

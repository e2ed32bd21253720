/*
 * Records an entry-year pick on CreateGroupActivity by setting the label and the grade id that the
 * submit check needs. A null or empty id only shows a prompt and leaves the dialog open.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class GradeSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	
	GradeSelectListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.isEmpty()) {
			 Toast.makeText(activity.context, "请选择入学年份！", Toast.LENGTH_LONG).show();
		} else {
			activity.gradeText.setText(name);
			activity.grade = id;
			activity.gradeDialog.hide();
		}		
	}
}

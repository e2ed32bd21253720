/*
 * Records the owning-unit pick on CreateGroupActivity. suOrgId is required at submit only when
 * isCyjh is 1, and a null or empty id just shows a prompt.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class OrgSelectListener implements ItemSelectListener {

	final CreateGroupActivity activity;
	
	OrgSelectListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onItemSelected(String id, String name, int sn, String param) {
		if (id == null || id.isEmpty()) {
			 Toast.makeText(activity.getApplicationContext(), "请选择所属单位！", Toast.LENGTH_LONG).show();
		} else {
			activity.suOrgText.setText(name);
			activity.suOrgId = id;
			activity.suOrgDialog.hide();
		}		
	}
}

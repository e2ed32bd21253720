/*
 * Stores the unit chosen in the unit dialog: its text in suOrgIdText and its code in
 * subjectTypeValue. Under cyjhFlag 1 the submit listener requires that code, and the create
 * request sends it as suorgid.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class OrganizationSelectListener implements ItemSelectListener{
	private final CreateIndividualActivity activity;
	OrganizationSelectListener(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(String code, String text, int selectIndex, String extra) {				
		// A null or empty code shows a prompt and leaves the dialog open.
		if (code == null || code.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "请选择所属单位！", Toast.LENGTH_LONG).show();
			return;
		}
		activity.suOrgIdText.setText(text);
		activity.subjectTypeValue = code;
		activity.suOrgDialog.hide();
	}

}

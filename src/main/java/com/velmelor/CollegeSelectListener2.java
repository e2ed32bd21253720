/*
 * Stores the college chosen in the department dialog as depId and shows its label. A null or empty
 * key only shows a toast and keeps the dialog open.
 */
package com.velmelor;

import com.bc.widget.ItemSelectListener;

class CollegeSelectListener2 implements ItemSelectListener {
	final MDGroupActivity activity;

	CollegeSelectListener2(MDGroupActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemSelected(String result, String value, int position, String extra) {
	    if (result != null && !result.isEmpty()) {
			activity.depView.setText(value);
			activity.depId = result;
			// Changing the college clears any teacher picked before, so SaveGroupClickListener's
			// teacher check fails until a new teacher is chosen.
			activity.teacherId = "";
			activity.teacherView.setText("");
			activity.departmentDialog.hide();
		} else {
			android.widget.Toast.makeText(activity.getApplicationContext(),
					"请选择学院！", android.widget.Toast.LENGTH_LONG).show();
		}
	}
}

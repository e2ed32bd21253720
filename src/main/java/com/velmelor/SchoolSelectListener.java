/*
 * Applies a school picked in the school dialog. It updates the label and schoolCode, hides the
 * dialog, shows the loading view and reloads the project list.
 */
package com.velmelor;

import android.widget.Toast;

class SchoolSelectListener implements com.bc.widget.ItemSelectListener
{
	final HomeFragment home;

	SchoolSelectListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onItemSelected(String schoolId, String schoolName,
			int index, String extra) {
		// A null or empty id is refused with a toast and changes nothing.
		if ((schoolId != null) && (!schoolId.equals(""))) {
			home.schoolText.setText(schoolName);
			home.schoolCode = schoolId;
			home.schoolDialog.hide();
			home.noDataLayout.showLoading();
			if (home.projectAdapter != null)
				home.projectListView.setAdapter(null);
			new HomeDataTask(home).execute(new String[] { "GetProjectList" });
		} else {
			Toast.makeText(home.context,
					"请选择学校！", Toast.LENGTH_LONG).show();
		}
	}
}

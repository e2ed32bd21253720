/*
 * Shows the department dialog when it has been created. A null departmentDialog makes the click do
 * nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowCollegeClickListener extends ActionClickListener {
	final MDGroupActivity activity;

	ShowCollegeClickListener(MDGroupActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		if (activity.departmentDialog != null) {
			activity.departmentDialog.show();
		}

	}
}

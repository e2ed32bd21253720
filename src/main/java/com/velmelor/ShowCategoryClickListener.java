/*
 * Shows the category dialog when one exists. While categoryDialog is null, the click does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowCategoryClickListener extends ActionClickListener {
	final MDGroupActivity activity;

	ShowCategoryClickListener(MDGroupActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		if (activity.categoryDialog != null) {
			activity.categoryDialog.show();
		}

	}
}

/*
 * Back button handler for the individual entry form. A click leaves the form through the
 * activity's exitToMain.
 */
package com.velmelor;

import android.view.View;

class CreateIndividualBackClickListener implements View.OnClickListener{
	private final CreateIndividualActivity activity;
	CreateIndividualBackClickListener(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}
	
}

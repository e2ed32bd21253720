package com.velmelor;

import com.bc.widget.PickCancelListener;

class PersonalPickCancelListener implements PickCancelListener
{
	final PersonalActivity activity;
	PersonalPickCancelListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(String value)
	{
		// Always dismisses specialDialog, whatever value is passed.
		activity.specialDialog.dismiss();
	}
}

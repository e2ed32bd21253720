/*
 * Closes the major picker dialog when it is cancelled, ignoring the reported value.
 */
package com.velmelor;

import com.bc.widget.CancelCallback;

class PersonalPickCancelListener implements CancelCallback
{
	final PersonalActivity activity;
	PersonalPickCancelListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(String value)
	{
		activity.specialDialog.dismiss();
	}
}

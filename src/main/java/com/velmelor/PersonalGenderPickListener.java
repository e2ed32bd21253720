/*
 * Applies a gender choice to PersonalActivity by storing the value, showing its label and hiding
 * the picker. A null or empty value only shows a toast and leaves the picker open.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class PersonalGenderPickListener implements ItemSelectListener
{
	final PersonalActivity activity;
	PersonalGenderPickListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(String value, String text, int selIndex, String param)
	{
		if (null == value || value.isEmpty())
		{
			Toast.makeText(activity.activity, "请选择性别！", Toast.LENGTH_LONG).show();
			return;
		}
		
		activity.genderView.setText(text);
		activity.gender = value;
		activity.genderDialog.hide();
	}
}

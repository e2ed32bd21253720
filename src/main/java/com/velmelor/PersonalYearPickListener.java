/*
 * Applies an enrolment year choice to PersonalActivity by storing the value, showing its label and
 * hiding the picker. A null or empty value only shows a toast and leaves the picker open.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class PersonalYearPickListener implements ItemSelectListener
{
	final PersonalActivity activity;
	PersonalYearPickListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(String value, String text, int selIndex, String param)
	{
		if (null == value || value.isEmpty())
		{
			Toast.makeText(activity.activity, "请选择入学年份！", Toast.LENGTH_LONG).show();
			return;
		}
		
		activity.gradeView.setText(text);
		activity.gradeYear = value;
		activity.gradeDialog.hide();
	}
}

/*
 * Applies a college choice to PersonalActivity. A null or empty value shows a toast and keeps the
 * picker open. Otherwise it stores the id and label, clears the major choice, and hides the
 * picker.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class PersonalCollegePickListener implements ItemSelectListener
{
	final PersonalActivity activity;
	PersonalCollegePickListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(String value, String text, int selIndex, String param)
	{
		if (null == value || value.isEmpty())
		{
			Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
			return;
		}
		
		activity.depView.setText(text);
		activity.depId = value;
		//清空原选择的专业
		activity.specialView.setText("请选择专业");
		activity.specialId = "";
		//隐藏
		activity.depDialog.hide();
	}
}

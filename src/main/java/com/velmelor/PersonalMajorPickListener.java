/*
 * Applies a major choice to PersonalActivity by storing its id and label and dismissing the major
 * picker. A null or empty value only shows a toast, leaving the picker and the previous choice in
 * place.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class PersonalMajorPickListener implements ItemSelectListener
{
	final PersonalActivity activity;
	PersonalMajorPickListener(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(String value, String text, int selIndex, String param)
	{
		if(null == value || value.isEmpty())
		{
			Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
			return;
		}
		
		activity.specialView.setText(text);
		activity.specialId = value;
		//隐藏
		activity.specialDialog.dismiss();
	}
}

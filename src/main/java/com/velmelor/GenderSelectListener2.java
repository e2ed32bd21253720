/*
 * Stores the gender chosen in the gender dialog: its text in genderText and its code in
 * genderCode, which the submit listener requires and the save request sends.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

//性别选单事件
class GenderSelectListener2 implements ItemSelectListener{
	private final CreateIndividualActivity activity;
	GenderSelectListener2(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(String code, String text, int selectIndex, String extra) {
			// An empty code shows a prompt and leaves the dialog open.
			if (code == null || code.isEmpty()) {
			  Toast.makeText(activity.context, "请选择性别！", Toast.LENGTH_LONG).show();
			  return;
			}
			//将值传出
			activity.genderText.setText(text);
			activity.genderCode = code;
			activity.genderDialog.hide();
		}
	}

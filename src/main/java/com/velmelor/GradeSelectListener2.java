/*
 * Stores the entry year chosen in the grade dialog: its text in gradeText and its code in
 * gradeYear, which the submit listener requires and the save request sends.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

//年份选单事件
class GradeSelectListener2 implements ItemSelectListener{
	private final CreateIndividualActivity activity;
	GradeSelectListener2(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(String code, String text, int selectIndex, String extra) {
			// An empty code shows a prompt and leaves the dialog open.
			if (code == null || code.isEmpty()) {
			  Toast.makeText(activity.context, "请选择入学年份！", Toast.LENGTH_LONG).show();
			  return;
			}
			activity.gradeText.setText(text);
			//将值传出
			activity.gradeYear = code;
			activity.gradeDialog.hide();
		}
	}

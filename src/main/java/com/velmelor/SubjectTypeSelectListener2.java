/*
 * Stores the chosen project category: its text in subjectTypeText and its code in contentValue.
 * The submit listener requires that code when the project has a subject type.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

//作品分类选单事件
class SubjectTypeSelectListener2 implements ItemSelectListener{
	private final CreateIndividualActivity activity;
	SubjectTypeSelectListener2(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(String code, String text, int selectIndex, String extra) {
		// A null or empty code shows a prompt and leaves the dialog open.
		if (code == null || code.isEmpty()) {
			Toast.makeText(activity.getApplicationContext(), "请选择分类！", Toast.LENGTH_LONG).show();
			return;
		}
		activity.subjectTypeText.setText(text);
		activity.contentValue = code;
		activity.categoryDialog.hide();
	}

}

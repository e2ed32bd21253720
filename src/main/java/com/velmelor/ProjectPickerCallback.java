/*
 * Handles a pick from CreateDiaryActivity's project dialog: a null or empty id only raises a
 * toast, otherwise the name is shown in groupIdText and the dialog hidden.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class ProjectPickerCallback implements ItemSelectListener {

    final CreateDiaryActivity activity;

    ProjectPickerCallback(CreateDiaryActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "请选择参赛项目！", Toast.LENGTH_LONG).show();
        } else {
            activity.groupIdText.setText(name);
            // The id goes into draftTitle, which SubmitClickListener requires before submitting
            // and CreateDiaryTask sends as groupid.
            activity.draftTitle = id;
            activity.projectDialog.hide();
        }
	}
}

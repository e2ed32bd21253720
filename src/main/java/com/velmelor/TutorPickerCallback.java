/*
 * Handles a pick from CreateGroupActivity's tutor dialog: a null or empty id raises a toast and
 * keeps the dialog open, otherwise the name goes to suTeacherText, the id to suTeacherId, and the
 * dialog is dismissed. CollegePickerCallback clears both fields when the college changes.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class TutorPickerCallback implements ItemSelectListener {

    final CreateGroupActivity activity;

    TutorPickerCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || "".equals(id)) {
            Toast.makeText(activity.getApplicationContext(), "请选择指导教师！", Toast.LENGTH_LONG).show();
        } else {
            activity.suTeacherText.setText(name);
            activity.suTeacherId = id;
            activity.suTeacherDialog.dismiss();
        }
    }
}

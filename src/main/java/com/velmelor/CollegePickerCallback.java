/*
 * Handles a pick from CreateGroupActivity's college dialog: a null or empty id only raises a
 * toast, otherwise the college name and id are stored.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CollegePickerCallback implements ItemSelectListener {

    final CreateGroupActivity activity;

    CollegePickerCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
        } else {
            // set the selected college
            activity.suDepText.setText(name);
            activity.suDepId = id;
            // clear the tutor selected before
            activity.suTeacherId = "";
            activity.suTeacherText.setText("");
            activity.suDepDialog.hide();
        }
    }
}

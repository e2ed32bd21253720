/*
 * Handles a pick from CreateGroupActivity's specialDialog. A null or empty id only raises a toast
 * and keeps the dialog open; otherwise the name goes to specialText, the id to specialId, and the
 * dialog is dismissed.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class MajorPickerCallback implements ItemSelectListener {

    final CreateGroupActivity activity;

    MajorPickerCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
        } else {
            activity.specialText.setText(name);
            activity.specialId = id;
            activity.specialDialog.dismiss();
        }
    }
}

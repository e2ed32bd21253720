/*
 * Handles a college choice from the picker. An empty or null key shows a prompt and leaves the
 * picker open; otherwise the college name is shown, its key is stored in depId, and the major is
 * reset.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CollegePickListener implements ItemSelectListener {
    final ImpInfoActivity activity;
    CollegePickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value, int pos, String params) {
        if(key == null || key.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
        }
        else{
            activity.depView.setText(value);
            activity.depId = key;
            //刷新专业
            activity.specialView.setText("请选择专业");
            // Clearing specialId makes the submit check for a major fail until a new major is
            // chosen, since MajorPickClickListener loads majors by the new depId.
            activity.specialId = "";
            //关闭picker
            activity.collegePicker.hide();
        }
    }
}

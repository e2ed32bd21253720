/*
 * Handles an entrance-year choice. An empty or null key shows a prompt and keeps the picker open;
 * otherwise the year is shown and stored.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class GradePickListener implements ItemSelectListener {
    final ImpInfoActivity activity;
    GradePickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value, int pos, String params) {
        if(key == null || key.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请选择入学年份！", Toast.LENGTH_LONG).show();
        }
        else{
            activity.gradeView.setText(value);
            // grade holds the selected key, which ImpInfoTask sends as StudentForm[grade], while
            // the view shows the value text.
            activity.grade = key;
            activity.gradePicker.hide();
        }
    }
}

/*
 * Handles a gender choice. An empty or null key shows a prompt and keeps the picker open;
 * otherwise the label is shown and the picker hidden.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class GenderPickListener implements ItemSelectListener {
    final ImpInfoActivity activity;
    GenderPickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value, int pos, String params) {
        if(key == null || key.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请选择性别！", Toast.LENGTH_LONG).show();
        }
        else{
            activity.genderView.setText(value);
            // gender keeps the key rather than the shown text; ImpInfoTask sends this key as
            // StudentForm[gender].
            activity.gender = key;
            //关闭picker
            activity.genderPicker.hide();
        }
    }
}

/*
 * Handles a major choice. An empty or null key shows a prompt and keeps the dialog open; otherwise
 * the major name is shown, its key is stored in specialId for submission, and the dialog is
 * dismissed.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class MajorPickListener implements ItemSelectListener {
    final MajorPickClickListener owner;
    MajorPickListener(MajorPickClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String key, String value, int pos, String params) {
        if(key == null || key.isEmpty()) {
            Toast.makeText(owner.activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
        }
        else{
            owner.activity.specialView.setText(value);
            owner.activity.specialId = key;
            owner.activity.specialPicker.dismiss();
        }
    }
}

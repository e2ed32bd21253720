/*
 * Handles a pick from the fragment's school dialog: a null or empty id raises a toast and keeps
 * the dialog open, otherwise the dialog closes and the name is shown.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class SchoolPickerCallback implements ItemSelectListener {

    final ContestFragment fragment;

    SchoolPickerCallback(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.isEmpty()) {
            Toast.makeText(fragment.context, "请选择学校！", Toast.LENGTH_LONG).show();
        } else {
            fragment.schoolDialog.hide();
            fragment.schoolView.setText(name);
            // The id is stored in keyword, which ProjectListTask sends as schoolid.
            fragment.keyword = id;
        }
    }
}

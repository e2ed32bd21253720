/*
 * Handles a pick from the fragment's year dialog: a null or empty id raises a toast and keeps the
 * dialog open, otherwise the name is shown and the dialog hidden.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class YearPickerCallback implements ItemSelectListener {

    final ContestFragment fragment;

    YearPickerCallback(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || "".equals(id)) {
            Toast.makeText(fragment.context, "请选择年度！", Toast.LENGTH_LONG).show();
        } else {
            fragment.yearView.setText(name);
            // The id is stored in selectedSchoolId, which ProjectListTask sends as the year
            // filter.
            fragment.selectedSchoolId = id;
            fragment.yearDialog.hide();
        }
    }
}

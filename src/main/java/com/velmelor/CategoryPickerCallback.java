/*
 * Handles a pick from the fragment's type dialog: a null or empty id only raises a toast and
 * leaves the dialog open, otherwise the name is shown and the id stored.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CategoryPickerCallback implements ItemSelectListener {

    final ContestFragment fragment;

    CategoryPickerCallback(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.isEmpty()) {
            Toast.makeText(fragment.context, "请选择类别！", Toast.LENGTH_LONG).show();
        } else {
            fragment.typeView.setText(name);
            // The id is kept in selectedYear, which ProjectListTask sends as the "type" filter.
            fragment.selectedYear = id;
            fragment.typeDialog.hide();
        }
    }
}

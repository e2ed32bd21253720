/*
 * Handles a pick from the fragment's status dialog: a null or empty id raises a toast and keeps
 * the dialog open, otherwise the name is shown, the id stored in selectedStatus for the status
 * filter, and the dialog hidden.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class StatusPickerCallback implements ItemSelectListener {

    final ContestFragment fragment;

    StatusPickerCallback(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String id, String name, int position, String key) {
        if (null == id || id.isEmpty()) {
            Toast.makeText(fragment.context, "请选择状态！", Toast.LENGTH_LONG).show();
        } else {
            fragment.statusView.setText(name);
            fragment.selectedStatus = id;
            fragment.statusDialog.hide();
        }
    }
}

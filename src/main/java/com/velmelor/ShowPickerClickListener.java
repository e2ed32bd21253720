/*
 * Opens the fragment's school dialog on click; nothing happens while schoolDialog is still null.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowPickerClickListener extends ActionClickListener {

    final ContestFragment fragment;

    ShowPickerClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.schoolDialog) {
            fragment.schoolDialog.show();
        }
    }
}

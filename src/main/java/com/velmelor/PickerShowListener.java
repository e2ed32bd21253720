/*
 * Shows the activity's gender picker once it exists. It overrides ActionClickListener's onClick
 * directly and makes no isFastClick check of its own.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class PickerShowListener extends ActionClickListener {
    final ImpInfoActivity activity;
    PickerShowListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        if(activity.genderPicker != null) {
           activity.genderPicker.show();
        }
    }
}

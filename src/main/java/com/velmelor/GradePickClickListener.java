/*
 * Opens the activity's grade picker on a tap, skipping taps that ActionClickListener.isFastClick
 * reports as too rapid.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class GradePickClickListener implements View.OnClickListener {
    final ImpInfoActivity activity;
    GradePickClickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if(!ActionClickListener.isFastClick()) {
            // Until the activity has created the picker, a tap does nothing.
            if(activity.gradePicker != null) {
                activity.gradePicker.show();
            }
        }
    }
}

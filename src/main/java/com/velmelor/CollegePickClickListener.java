/*
 * Opens the activity's college picker on a tap, but ignores taps that
 * ActionClickListener.isFastClick reports as coming too quickly after the last one.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class CollegePickClickListener implements View.OnClickListener {
    final ImpInfoActivity activity;
    CollegePickClickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if(!ActionClickListener.isFastClick()) {
            // Until the activity has created the picker, a tap does nothing.
            if(activity.collegePicker != null) {
                activity.collegePicker.show();
            }
        }
    }
}

/*
 * Click handler that calls exitToMain on ImpInfoActivity for every tap, without the isFastClick
 * check that the other buttons make.
 */
package com.velmelor;

import android.view.View;

/**
 * Back button; delegates to exitToMain.
 */
class ImpInfoBackListener implements View.OnClickListener {
    final ImpInfoActivity activity;
    ImpInfoBackListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        activity.exitToMain();
    }
}

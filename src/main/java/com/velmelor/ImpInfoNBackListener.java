/*
 * Click handler that calls exitToMain on ImpInfoNActivity for every tap, without the isFastClick
 * check that the other buttons make.
 */
package com.velmelor;

import android.view.View;

/**
 * Back button; delegates to exitToMain.
 */
class ImpInfoNBackListener implements View.OnClickListener {
    final ImpInfoNActivity activity;
    ImpInfoNBackListener(ImpInfoNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //返回上一个页面
        activity.exitToMain();
    }
}

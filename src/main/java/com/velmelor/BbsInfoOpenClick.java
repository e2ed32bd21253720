package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

/**
 * A single click returns through the activity's goBack.
 */
class BbsInfoOpenClick extends ActionClickListener {
    final BbsInfoActivity activity;

    BbsInfoOpenClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick( View view ) {
        activity.goBack();
    }
}

package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

/**
 * A single click returns through the activity's exitToMain.
 */
class BbsInfoOpenClick extends ActionClickListener {
    final BbsInfoActivity activity;

    BbsInfoOpenClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        activity.exitToMain();
    }
}

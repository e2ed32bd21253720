/*
 * Binds a click action to BbsReplyActivity; each click is handled at once, with no checks and no
 * state beyond the activity reference.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

/**
 * A single click returns through the activity's exitToMain.
 */
class BbsReplyBackClick extends ActionClickListener {
    final BbsReplyActivity activity;

    BbsReplyBackClick( BbsReplyActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        activity.exitToMain();
    }
}

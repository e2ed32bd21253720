/*
 * Puts focus on the reply field and opens the soft keyboard.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ReplyInputClick extends ActionClickListener {
    final BbsInfoActivity activity;

    ReplyInputClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        // The field is made focusable in both modes first, since requestFocus fails on a view that
        // is not focusable.
        activity.replyEdit.setFocusable( true );
        activity.replyEdit.setFocusableInTouchMode( true );
        activity.replyEdit.requestFocus();
        activity.replyEdit.requestFocusFromTouch();
        // The toggle runs only when the input method is not active, so an open keyboard is not
        // closed by it.
        if ( !activity.inputMethodManager.isActive() ) {
            activity.inputMethodManager.toggleSoftInput( 0, 2 );
        }
    }
}

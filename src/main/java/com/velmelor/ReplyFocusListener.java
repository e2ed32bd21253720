/*
 * Switches the reply bar background to the blue drawable while the watched view has focus and back
 * to the grey one when focus leaves.
 */
package com.velmelor;

import android.view.View;

class ReplyFocusListener implements View.OnFocusChangeListener {
    final BbsInfoActivity activity;

    ReplyFocusListener( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange( View view, boolean hasFocus ) {
        if ( hasFocus ) {
            activity.replyLayout.setBackgroundResource( R.drawable.blue_background );
        } else {
            activity.replyLayout.setBackgroundResource( R.drawable.grey_background );
        }
    }
}

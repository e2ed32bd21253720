/*
 * Blocks drag movement on the view it is set on while other touch events still reach it.
 */
package com.velmelor;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener implements View.OnTouchListener {
    final BbsAddActivity activity;

    MoveTouchListener( BbsAddActivity activity ) {
        this.activity = activity;
    }

    // Consumes move events only
    @Override
    public boolean onTouch( View view, MotionEvent motionEvent ) {
        // Returning true keeps the view's own onTouchEvent from seeing moves; down and up still
        // pass, so taps work.
        if ( MotionEvent.ACTION_MOVE == motionEvent.getAction() ) {
            return true;
        } else {
            return false;
        }
    }
}

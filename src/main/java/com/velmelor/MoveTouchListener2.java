/*
 * Returning true only for ACTION_MOVE consumes drags on the attached view, while down, up and
 * other actions go on to the view's normal handling.
 */
package com.velmelor;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener2 implements View.OnTouchListener {

    final CreateDiaryActivity activity;

    MoveTouchListener2(CreateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: // touch then move
                result = true;
                break;
        }
        return result;
    }
}

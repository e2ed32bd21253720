package com.velmelor;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Class TouchHideKeyboardListener
 * <p>
 * Passes touch events to the gesture detector and hides the input keyboard when the user touches down.
 * </p>
 */
class TouchHideKeyboardListener implements TouchEventHandler {

    final ContestFragment fragment;

    TouchHideKeyboardListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        // The gesture detector sees every event first and its result is returned, so hiding the
        // keyboard does not change which events are consumed.
        boolean existed = fragment.gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = fragment.getActivity().getCurrentFocus();
            // With no focused, attached view there is no window token to pass.
            if (null != currentFocus && null != currentFocus.getWindowToken()) {
                fragment.inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return existed;
    }
}

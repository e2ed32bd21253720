/*
 * One-method contract: handleTouch receives a MotionEvent and returns a boolean.
 */
package com.velmelor;

import android.view.MotionEvent;

public interface TouchEventHandler
{
    public boolean handleTouch(MotionEvent event);
}

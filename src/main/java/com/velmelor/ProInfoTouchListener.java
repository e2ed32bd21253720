/*
 * On each touch of the fragment's view, posts DragViewHelper.isScrollViewAtTop for
 * owner.scrollView to the default EventBus.
 */
package com.velmelor;

import android.view.MotionEvent;
import android.view.View;

import com.bc.widget.dragtoplayout.DragViewHelper;

class ProInfoTouchListener implements View.OnTouchListener {
    final ProInfoFragment owner;

    ProInfoTouchListener(ProInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        de.greenrobot.event.EventBus.getDefault().post(DragViewHelper.isScrollViewAtTop(owner.scrollView));
        //touch事件后续仍然可以处理
        return false;
    }
}

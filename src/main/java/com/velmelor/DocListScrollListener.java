/*
 * On every scroll of the document list, posts DragViewHelper.isListAtTop for that list to the
 * default EventBus, so subscribers learn whether the list sits at its top.
 */
package com.velmelor;

import android.widget.AbsListView;

import com.bc.widget.dragtoplayout.DragViewHelper;

class DocListScrollListener implements AbsListView.OnScrollListener {
    final ProDocFragment owner;

    DocListScrollListener(ProDocFragment fragment) {
        owner = fragment;
    }

    //滚动时发送列表位置事件
    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        de.greenrobot.event.EventBus.getDefault().post(DragViewHelper.isListAtTop(view));
    }

    /**
     * Changes of scroll state need no handling here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int state) {

    }
}

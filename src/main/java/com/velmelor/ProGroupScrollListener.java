/*
 * On every scroll of the group list, posts DragViewHelper.isListAtTop for that list to the default
 * EventBus, so subscribers learn whether the list sits at its top.
 */
package com.velmelor;

import android.widget.AbsListView;

import com.bc.widget.dragtoplayout.DragViewHelper;

class ProGroupScrollListener implements AbsListView.OnScrollListener {
    final ProGroupFragment owner;

    ProGroupScrollListener(ProGroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScroll(AbsListView listview, int first, int count, int total) {
        de.greenrobot.event.EventBus.getDefault().post(DragViewHelper.isListAtTop(listview));
    }

    /**
     * Changes of scroll state need no handling here.
     */
    @Override
    public void onScrollStateChanged(AbsListView listview, int state) {

    }
}

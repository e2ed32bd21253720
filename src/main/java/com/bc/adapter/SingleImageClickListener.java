/*
 * Reports a tap on a post's single image as index 0 of its list. It sends the shared location
 * array and a fixed width and height of 80 each, not the view's measured size.
 */
package com.bc.adapter;

import android.view.View;

import com.bc.widget.ActionClickListener;

import java.util.List;

class SingleImageClickListener extends ActionClickListener {
    final List images;
    final int[] location;
    final BbsListAdapter adapter;

    SingleImageClickListener(BbsListAdapter adapter, List images, int[] location) {
        this.adapter = adapter;
        this.images = images;
        this.location = location;
    }
    @Override
    public void onActionClick(View v) {
        adapter.imageListener.onBbsImageClick(0, images, location[0], location[1], 80, 80);
    }
}

/*
 * Adapts grid cell taps to the list adapter's BbsImageClickListener. It replaces the x and y it
 * receives with the grid location captured when the row was bound.
 */
package com.bc.adapter;

import java.util.List;

class BbsImageClickRelay implements ImageGridClickListener {
    final int[] location;
    final BbsListAdapter adapter;

    BbsImageClickRelay(BbsListAdapter adapter, int[] location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void onImageGridClick(int position, List images, int x, int y, int width, int height) {
        adapter.imageListener.onBbsImageClick(position, images,location[0], location[1], width, height);
    }
}

/*
 * Delivers one grid image tap to the BbsImageAdapter's listener, together with the adapter's full
 * image list. It carries the cell position, screen location and size fixed when the object was
 * built. Nothing happens while no listener is set.
 */
package com.bc.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final int position;
    final int[] location;
    final int width;
    final int height;
    final BbsImageAdapter adapter;

    ImageClickListener(BbsImageAdapter adapter, int position, int[] location, int width, int height) {
        this.adapter = adapter;
        this.position = position;
        this.location = location;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onImageGridClick(position, adapter.images, location[0], location[1], width, height);
        }
    }
}

package com.velmelor;

import com.bc.adapter.ImageGridClickListener;

import java.util.List;

class ImageClickCallback implements ImageGridClickListener {
    final BbsInfoActivity activity;

    ImageClickCallback( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    /**
     * Passes the grid click to showImageDetail with its arguments in the same order.
     */
    @Override
    public void onImageGridClick( int itemIndex, List all, int cellWidth, int cellHeight, int rowIndex, int gridCount ) {
        activity.showImageDetail( itemIndex, all, cellWidth, cellHeight, rowIndex, gridCount );
    }
}

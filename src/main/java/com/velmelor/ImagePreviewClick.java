/*
 * Opens the image viewer at the first image of list, with bounds[0] and bounds[1] as width and
 * height, so bounds needs at least two elements.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

import java.util.List;

class ImagePreviewClick extends ActionClickListener {
    final BbsInfoActivity activity;
    final List list;
    final int[] bounds;

    ImagePreviewClick( BbsInfoActivity activity, List list, int[] bounds ) {
        this.activity = activity;
        this.list = list;
        this.bounds = bounds;
    }

    @Override
    public void onActionClick( View view ) {
        // The fixed 80, 80 fill the slots that ImageClickCallback fills with row index and grid
        // count.
        activity.showImageDetail( 0, this.list, bounds[0], bounds[1], 80, 80 );
    }
}

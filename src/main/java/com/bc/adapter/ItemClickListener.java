/*
 * Reports a remove request for a position fixed at construction to the UploadFileAdapter's
 * listener, and does nothing if none is set.
 */
package com.bc.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    private int position;
    final UploadFileAdapter adapter;

    ItemClickListener(UploadFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onRemove(position);
        }
    }
}

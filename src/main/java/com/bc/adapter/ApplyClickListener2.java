/*
 * Handles a tap on a row's phone, add or delete image. It forwards its action code and the
 * position fixed at construction to the adapter's listener, which it reads when clicked and skips
 * when null.
 */
package com.bc.adapter;

import android.view.View;

class ApplyClickListener2 implements View.OnClickListener {
    private int position;
    private int action;
    final ApplyAdapter adapter;

    ApplyClickListener2(ApplyAdapter adapter, int action, int position) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onApplyAction(action, position);
        }
    }
}

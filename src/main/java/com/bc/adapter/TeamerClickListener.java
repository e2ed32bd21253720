/*
 * Click handler that forwards a fixed action code and the row position, both captured at bind
 * time, to the adapter's TeamerActionListener, which it reads when the click happens.
 */
package com.bc.adapter;

import android.view.View;

class TeamerClickListener implements View.OnClickListener {
    final TeamerAdapter adapter;
    private int position;
    private int action;

    TeamerClickListener(TeamerAdapter adapter, int action, int position) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTeamerAction(this.action, this.position);
        }
    }
}

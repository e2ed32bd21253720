/*
 * Click handler that forwards a fixed action code and the row position, both captured at bind
 * time, to the adapter's InviteActionListener, which it reads when the click happens.
 */
package com.bc.adapter;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
    final InviteAdapter adapter;
    private int position;
    private int action; //0-电话，1-添加，2-删除

    InviteClickListener(InviteAdapter adapter, int action, int position) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onInviteAction(this.action,this.position);
        }
    }
}

/*
 * Guards the call button of the link screen. Once the fragment's link data has loaded and the
 * phone text is non-empty, it shows a confirmation dialog, and CallConfirmListener2 dials the
 * number when the user confirms.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class CallClickListener2 extends ActionClickListener {
    final ProLinkFragment owner;

    CallClickListener2(ProLinkFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // linkJson stays null until ProLinkTask parses a link response, so clicks before that do
        // nothing.
        if(owner.linkJson == null){
            return;
        }

        String phone = owner.phoneText.getText().toString();
        if(TextUtils.isEmpty(phone)){
            return;
        }

        // The phone string goes to the dialog as its sign argument, which CallConfirmListener2
        // reads back as the number to dial.
        new ConfirmDialog(owner.context, "您确认拨打电话：" + phone + "？", phone, new CallConfirmListener2(this), null).show();
    }
}

/*
 * Runs when the call confirmation is accepted: it turns the sign value into a tel: URI and starts
 * an ACTION_CALL intent through the owning fragment.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;

import com.bc.widget.InputConfirmListener;

class CallConfirmListener2 implements InputConfirmListener {
    final CallClickListener2 owner;

    CallConfirmListener2(CallClickListener2 listener) {
        owner = listener;
    }

    @Override
    public void onConfirm(String content, Object sign) {
        // sign must be non-null here; its text, the phone number CallClickListener2 gave the
        // dialog, becomes the number part of the URI.
        Uri uri = Uri.parse("tel:" + sign.toString());
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        owner.owner.startActivity(intent);
    }
}

/*
 * Dials the confirmed value directly: it is turned into a tel: URI and started with ACTION_CALL,
 * which skips the dialer screen and needs the CALL_PHONE permission.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;

import com.bc.widget.InputConfirmListener;

class CallClickListener implements InputConfirmListener {
    final AboutActivity activity;

    CallClickListener( AboutActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onConfirm( String text, Object value ) {
        Uri uri = Uri.parse( "tel:" + value.toString() );
        Intent intent = new Intent( "android.intent.action.CALL", uri );
        activity.startActivity( intent );
    }
}

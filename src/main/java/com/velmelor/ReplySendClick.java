/*
 * Validates the typed reply, starts the reply request and then clears the input and hides the
 * keyboard.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;

class ReplySendClick extends ActionClickListener {
    final BbsInfoActivity activity;

    ReplySendClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        // The trimmed text is stored on the activity because BbsInfoTask reads replyContent in the
        // background; clearing the field below does not affect the request.
        activity.replyContent = activity.replyEdit.getText().toString().trim();
        if ( TextUtils.isEmpty( activity.replyContent ) ) {
            Toast.makeText( activity.context, "评论内容不能为空！", Toast.LENGTH_LONG ).show();
        } else if ( DateTextUtils.byteLength( activity.replyContent ) > 150 ) {
            Toast.makeText( activity.getApplicationContext(), "评论内容过长！", Toast.LENGTH_LONG ).show();
        } else {
            (new BbsInfoTask( activity )).execute( new String[]{"reply"} );
            activity.replyEdit.setText( "" );
            activity.replyEdit.clearFocus();
            // The keyboard is hidden only if a focused view with a window token remains after
            // clearFocus.
            if ( activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null ) {
                activity.inputMethodManager.hideSoftInputFromWindow( activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
            }
        }
    }
}

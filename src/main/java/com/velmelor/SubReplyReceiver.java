/*
 * Reacts to BR_BBSAddSubReply by refetching the sub-replies of the reply named in the broadcast.
 */
package com.velmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SubReplyReceiver extends BroadcastReceiver {
    final BbsInfoActivity activity;

    SubReplyReceiver( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onReceive( Context context, Intent intent ) {
        if ( intent.getAction().equals( "BR_BBSAddSubReply" ) ) {
            // replyId and position are stored on the activity because BbsInfoTask reads replyId in
            // the background and position in handleResult; a missing replyid defaults to 0, so no
            // request is sent.
            activity.replyId = intent.getLongExtra( "replyid", 0 );
            activity.position = intent.getIntExtra( "position", 0 );
            if ( activity.replyId > 0 && activity.position >= 0 ) {
                ( new BbsInfoTask( activity ) ).execute( new String[] {"GetSubReply"} );
            }
        }
    }
}

/*
 * Opens BbsReplyActivity for the tapped reply, passing the project, post and reply ids plus the
 * reply's index.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.BbsReply;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final BbsInfoActivity activity;

    ReplyItemClickListener( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView parent, View view, int position, long id ) {
        // The row id, not position, is the index into replies; -1 and ids past the end are
        // ignored, so with three replies an id of 3 does nothing.
        if ( id != -1 && activity.replies.size() > (int) id ) {
            Intent intent = new Intent();
            intent.setClass( activity.context, BbsReplyActivity.class );
            intent.putExtra( "ProjectID", activity.projectId );
            intent.putExtra( "BBSID", activity.bbsId );
            intent.putExtra( "BBSReplyID", ( (BbsReply) activity.replies.get( (int) id ) ).getId() );
            intent.putExtra( "BBSPosition", (int) id );
            activity.startActivity( intent );
        }
    }
}

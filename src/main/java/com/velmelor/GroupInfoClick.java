/*
 * Opens the group page for the post's group, passing the project id and the group id taken from
 * bbs.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class GroupInfoClick extends ActionClickListener {
    final BbsInfoActivity activity;

    GroupInfoClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        // bbs is filled by the GetInfo result in BbsInfoTask; until it arrives the click does
        // nothing.
        if ( activity.bbs != null ) {
            Intent intent = new Intent();
            intent.setClass( activity.context, UGroupInfoActivity.class );
            intent.putExtra( "ProjectID", activity.projectId );
            intent.putExtra( "GroupID", activity.bbs.getGroupid() );
            activity.startActivity( intent );
        }
    }
}

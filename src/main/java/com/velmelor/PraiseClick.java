/*
 * Toggles the member's praise on a post optimistically. It flips isPraised, updates the count and
 * praiseList, redraws the praises and broadcasts the change. Only then does it send the request,
 * whose flag BbsInfoTask reads from the already flipped isPraised.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.bean.BbsPraise;
import com.bc.widget.ActionClickListener;

import java.util.List;

class PraiseClick extends ActionClickListener {
    final BbsInfoActivity activity;

    PraiseClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        boolean isSelf = false;
        if ( activity.isPraised ) {
            activity.isPraised = false;
            // The member's own entry is found by member id; break right after remove stops the
            // for-each before its iterator steps over the changed list.
            for ( BbsPraise item: (List<BbsPraise>) activity.praiseList ) {
                if ( item.getMemberid() == activity.member.getId() ) {
                    isSelf = true;
                    activity.praiseList.remove( item );
                    break;
                }
            }
            // The count drops only if an own entry was found, so a missing entry leaves it
            // unchanged.
            if ( isSelf ) {
                activity.bbs.setPraisecount( activity.bbs.getPraisecount() - 1 );
            }
        } else {
            activity.isPraised = true;

            BbsPraise praise = new BbsPraise();
            praise.setAvatar( activity.member.getAvatar() );
            praise.setBbsid( activity.bbsId );
            praise.setMemberid( activity.member.getId() );
            activity.bbs.setPraisecount( activity.bbs.getPraisecount() + 1 );
            activity.praiseList.add( praise );
        }
        activity.bindPraises();
        // A bbsPosition of -1 skips the broadcast; otherwise instep is 1 for a new praise and -1
        // for a withdrawn one.
        if ( activity.bbsPosition > -1 ) {
            Intent broadcastIntent = new Intent( "BR_BBSPraise" );
            if ( activity.isPraised ) {
                broadcastIntent.putExtra( "instep", 1 );
            } else {
                broadcastIntent.putExtra( "instep", -1 );
            }
            broadcastIntent.putExtra( "position", activity.bbsPosition );
            activity.sendBroadcast( broadcastIntent );
        }
        ( new BbsInfoTask( activity ) ).execute( new String[]{"praise"} );
    }
}

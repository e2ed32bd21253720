/*
 * Flips the reply sort between ascending and descending ids and reloads the replies from page 1.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class SortToggleClick extends ActionClickListener {
    final BbsInfoActivity activity;

    SortToggleClick( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onActionClick( View view ) {
        // Ignored while a load runs, and it sets isLoading itself so scroll loading waits;
        // sortOrder 1 becomes 2 with a down arrow, and any other value becomes 1 with an up arrow.
        if ( !activity.isLoading ) {
            if ( activity.sortOrder == 1 ) {
                activity.replySortText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.grey_down_arrow, 0 );
                activity.sortOrder = 2;
            } else {
                activity.replySortText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.grey_up_arrow, 0 );
                activity.sortOrder = 1;
            }
            activity.isLoading = true;
            // Page 1 makes BbsInfoTask replace the list rather than append to it.
            activity.page = 1;
            (new BbsInfoTask( activity ) ).execute( new String[] {"GetBbsReplyList"} );
        }
    }
}

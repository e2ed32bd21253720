/*
 * Loads the next page of replies when the scroll view reaches its bottom; top and plain scroll
 * events only log or do nothing.
 */
package com.velmelor;

import android.util.Log;

import com.bc.widget.ScrollListener;

class ReplyScrollListener implements ScrollListener {

    final BbsInfoActivity activity;

    ReplyScrollListener( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onScrollTop( int x, int y, int oldX, int oldY ) {
        Log.d( "BbsInfoActivity", "到顶了" );
    }

    @Override
    public void onScrollBottom( int x, int y, int oldX, int oldY ) {
        Log.d( "BbsInfoActivity", "到点加载更多" );
        // isLoading blocks a second request while one runs; BbsInfoTask clears it and steps page
        // back if the request fails.
        if ( !activity.isLastPage && !activity.isLoading ) {
            activity.page = activity.page + 1;
            activity.isLoading = true;
            (new BbsInfoTask(activity)).execute( new String[] {"GetBbsReplyList"} );
        }
    }

    @Override
    public void onScroll( int x, int y, int oldX, int oldY ) {}
}

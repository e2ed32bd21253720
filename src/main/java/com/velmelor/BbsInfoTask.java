/*
 * Performs the network calls for BbsInfoActivity: post details, paged replies, posting a reply,
 * fetching a reply's sub-replies and toggling praise. The first string passed to execute selects
 * the action. request builds parameters from activity fields in the background, stores the
 * response in a matching activity field and returns the action, so handleResult, on the main
 * thread, reads that field and updates views. An AsyncTask runs only once, so follow-up work such
 * as reloading replies after posting starts a new task.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.BbsReplyAdapter2;
import com.bc.bean.Bbs;
import com.bc.bean.BbsReply;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class BbsInfoTask extends AsyncTask {
    final BbsInfoActivity activity;

    BbsInfoTask( BbsInfoActivity activity ) {
        this.activity = activity;
    }

    public void handleResult( String action ) {
        // On a JSON parse failure the error is only logged; bbs is not replaced and the views are
        // not rebound.
        if ( action.equals( "GetInfo" ) ) {
            if ( activity.infoResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.infoResponse.getMessage(), Toast.LENGTH_LONG ).show();
            } else {
                try {
                    activity.bbs = JsonUtils.parseObject( activity.infoResponse.getData(), Bbs.class );
                    activity.bindBbsInfo();
                } catch ( JSONException e ) {
                    Log.e( "BbsInfoActivity", e.getMessage() );
                }
            }
        } else if ( action.equals( "reply" ) ) {
            if ( activity.replyResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.replyResponse.getMessage(), Toast.LENGTH_LONG ).show();
            } else {
                // The reply count is raised locally rather than refetching the post.
                activity.bbs.setReplycount( activity.bbs.getReplycount() + 1 );
                activity.replyCountText.setText( "评论" + activity.bbs.getReplycount() );
                // After posting, the list is reset to descending id order on page 1 with paging
                // re-enabled and the arrow matching that order, so the GetBbsReplyList started
                // below replaces the list.
                activity.sortOrder = 2;
                activity.page = 1;
                activity.isLastPage = false;
                activity.replySortText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.blue_down_arrow, 0 );

                // The broadcast carries bbsPosition so any receiver registered for BR_BBSAddReply
                // can update the entry at that position.
                Intent intent = new Intent( "BR_BBSAddReply" );
                intent.putExtra( "position", activity.bbsPosition );
                activity.sendBroadcast( intent );
                ( new BbsInfoTask( activity )).execute( new String[] { "GetBbsReplyList" } );
            }
        } else if ( action.equals( "GetBbsReplyList" ) ) {
            // isLoading is cleared first so the scroll and sort handlers can start another load
            // whatever the outcome.
            activity.isLoading = false;
            if ( activity.replyListResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.replyListResponse.getMessage(), Toast.LENGTH_LONG ).show();
                // A failed page is undone so it is asked for again: page 3 failing drops page to
                // 2, and the next bottom scroll requests 3 once more.
                if ( activity.page > 1 )
                    activity.page--;
            } else {
                try {
                    // Empty data, or a page shorter than 20 below, marks the last page; 20 is the
                    // full page size this check assumes.
                    if ( TextUtils.isEmpty( activity.replyListResponse.getData() ) ) {
                        activity.isLastPage = true;
                        if ( activity.page == 1 ) {
                        }
                    } else {
                        List<BbsReply> _list = JsonUtils.parseList( activity.replyListResponse.getData(), List.class, BbsReply.class );
                        if ( _list.size() < 20 ) {
                            activity.isLastPage = true;
                        }
                        // Page 1 replaces the list and installs a new adapter; later pages append
                        // to the existing list and only notify.
                        if ( activity.page == 1 ) {
                            if ( activity.replies != null && activity.replies.size() > 0 ) {
                                activity.replies.clear();
                                activity.replyAdapter.notifyDataSetChanged();
                            }
                            activity.replies.addAll( _list );
                            activity.replyAdapter = new BbsReplyAdapter2( activity.context, activity.replies );
                            activity.replyListView.setAdapter( activity.replyAdapter );
                        } else {
                            activity.replies.addAll( _list );
                            activity.replyAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    Log.e( "BbsInfoActivity", e.getMessage() );
                }
            }
        } else if ( action.equals( "GetSubReply" ) ) {
            // Errors are silent here; on success the sub-reply data is attached to the reply at
            // the position SubReplyReceiver stored.
            if ( activity.subReplyResponse.isSuccess() ) {
                ( (BbsReply) activity.replies.get( activity.position ) ).setSublist( activity.subReplyResponse.getData() );
                activity.replyAdapter.notifyDataSetChanged();
            }
        } else if ( action.equals( "praise" ) ) {
            // PraiseClick has already changed the praise state locally; a failed request only
            // shows a toast and the local change stays.
            if ( activity.praiseResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.praiseResponse.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
        if ( !action.equals( "ERROR" ) ) {}
    }

    @Override
    public Object doInBackground( Object[] params ) {
        return request( (String[]) params );
    }

    public String request( String[] params ) {
        String action = params[0];
        if ( action.equals( "GetInfo" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "info" );
            requestParams.addParam( "id", String.valueOf( activity.bbsId ) );
            requestParams.addParam( "memberid", String.valueOf( activity.member.getId() ) );
            activity.infoResponse = NetClient.fetch( requestParams );

        } else if ( action.equals( "GetBbsReplyList" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "replylist" );
            requestParams.addParam( "id", String.valueOf( activity.bbsId ) );
            requestParams.addParam( "page", String.valueOf( activity.page ) );
            // sortOrder 1 asks for ascending ids; any other value, including 2, asks for
            // descending.
            if ( activity.sortOrder == 1 ) {
                requestParams.addParam( "sort", "id asc" );
            } else {
                requestParams.addParam( "sort", "id desc" );
            }
            activity.replyListResponse = NetClient.fetch( requestParams );
        } else if ( action.equals( "reply" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "addreply" );
            requestParams.addParam( "BBSReplyForm[bbsid]", String.valueOf( activity.bbsId ) );
            requestParams.addParam( "BBSReplyForm[replymemberid]", String.valueOf( activity.member.getId() ) );
            // parentid and replytomemberid are always sent as 0 for replies posted from this
            // screen.
            requestParams.addParam( "BBSReplyForm[parentid]", "0" );
            requestParams.addParam( "BBSReplyForm[replytomemberid]", "0" );
            requestParams.addParam( "BBSReplyForm[content]", activity.replyContent );
            activity.replyResponse = NetClient.fetch( requestParams );
        } else if ( action.equals( "GetSubReply" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "replysublist" );
            // replyId is set by SubReplyReceiver before it starts this task.
            requestParams.addParam( "parentid", String.valueOf( activity.replyId ) );
            activity.subReplyResponse = NetClient.fetch( requestParams );
        } else if ( action.equals( "praise" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "praise" );
            requestParams.addParam( "bbsid", String.valueOf( activity.bbsId ) );
            requestParams.addParam( "memberid", String.valueOf( activity.member.getId() ) );
            // isPraised was already flipped by PraiseClick, so the flag carries the new state: 1
            // for praised, 0 for not.
            if ( activity.isPraised ) {
                requestParams.addParam( "flag", "1" );
            } else {
                requestParams.addParam( "flag", "0" );
            }
            activity.praiseResponse = NetClient.fetch( requestParams );
        }
        return action;
    }

    @Override
    public void onPostExecute( Object result ) {
        handleResult( (String) result );
    }
}

/*
 * Performs the network calls behind BbsActivity: loading the project header, loading a page of
 * posts and sending a praise toggle. request runs in the background and stores each response on
 * the activity: project info in listResponse, the post page in projectResponse and praise in
 * responseResult. It returns the action, which onPostExecute passes to handleResult on the main
 * thread to read the same field and update views.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.BbsListAdapter;
import com.bc.bean.Bbs;
import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class BbsListTask extends AsyncTask {
    final BbsActivity activity;

    BbsListTask( BbsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground( Object[] params ) {
        return request( (String[]) params );
    }

    public String request( String[] params ) {
        String action = params[0];
        if ( action.equals( "GetProject" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "project" );
            requestParams.setAction( "info" );
            requestParams.addParam( "id", String.valueOf( activity.projectId ) );
            activity.listResponse = NetClient.fetch( requestParams );
        } else if ( action.equals( "GetBbsList" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "list" );
            requestParams.addParam( "projectid", String.valueOf( activity.projectId ) );
            requestParams.addParam( "memberid", String.valueOf( activity.member.getId() ) );
            requestParams.addParam( "page", String.valueOf( activity.page ) );
            requestParams.addParam( "groupid", String.valueOf( activity.teamId ) );
            activity.projectResponse = NetClient.fetch( requestParams );
        } else if ( action.equals( "praise" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "bbs" );
            requestParams.setAction( "praise" );
            // praise needs a three-element array: params[1] is sent as the flag and params[2] as
            // the post id, both as given.
            requestParams.addParam( "bbsid", params[2] );
            requestParams.addParam( "memberid", String.valueOf( activity.member.getId() ) );
            requestParams.addParam( "flag", params[1] );
            activity.responseResult = NetClient.fetch( requestParams );
        }
        return action;
    }

    @Override
    public void onPostExecute( Object result ) {
        handleResult( (String) result );
    }

    public void handleResult( String action ) {
        if ( action.equals( "GetProject" ) ) {
            if ( activity.listResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.listResponse.getMessage(), Toast.LENGTH_LONG ).show();
            } else {
                try {
                    // A parse failure is only logged, leaving project unchanged and the title not
                    // shown.
                    activity.project = JsonUtils.parseObject( activity.listResponse.getData(), Project.class );
                    activity.showProjectTitle();
                } catch (JSONException e) {
                    Log.e( "BbsActivity", e.getMessage() );
                }
            }
        } else if ( action.equals( "GetBbsList" ) ) {
            // The loading indicator is hidden and hasMore cleared before the outcome is checked,
            // so both happen on success and error alike.
            activity.noDataLayout.hideLoading();
            activity.hasMore = false;
            if ( activity.projectResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.projectResponse.getMessage(), Toast.LENGTH_LONG ).show();
                // Stepping page back by one lets the same page be requested again; page 1 is never
                // lowered.
                if ( activity.page > 1 )
                    activity.page--;
            } else {
                try {
                    // loading is set true when data is empty or, below, when the page holds fewer
                    // than 20 posts; an empty first page also shows the empty view.
                    if ( TextUtils.isEmpty( activity.projectResponse.getData() ) ) {
                        activity.loading = true;
                        if ( activity.page == 1 ) {
                            activity.noDataLayout.showEmpty();
                        }
                    } else {
                        List<Bbs> _list = JsonUtils.parseList( activity.projectResponse.getData(), List.class, Bbs.class );
                        if ( _list.size() < 20 ) {
                            activity.loading = true;
                        }
                        if ( activity.page == 1 ) {
                            // A first page that parses to zero posts, for example an empty JSON
                            // array, also shows the empty view.
                            if ( _list.size() == 0 ) {
                                activity.noDataLayout.showEmpty();
                            }
                            // Page 1 replaces the list and builds a new adapter, so the image and
                            // praise listeners are attached again before it is set.
                            if ( activity.items != null && activity.items.size() > 0 ) {
                                activity.items.clear();
                                activity.adapter.notifyDataSetChanged();
                            }
                            activity.items.addAll( _list );
                            activity.adapter = new BbsListAdapter( activity.context, activity.items );
                            activity.adapter.setImageListener( activity.adapterListener );
                            activity.adapter.setPraiseListener( activity.dataListener );
                            activity.listView.setAdapter( activity.adapter );
                        } else {
                            // Later pages append to the existing list and only notify the current
                            // adapter.
                            activity.items.addAll( _list );
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                } catch ( JSONException e ) {
                    Log.e( "BbsActivity", e.getMessage() );
                }
            }
            // Called after every GetBbsList outcome, including errors and parse failures, so the
            // list's refresh state is always completed.
            activity.listView.onRefreshComplete();
        } else if ( action.equals( "praise" ) ) {
            // Only failures are reported; a successful praise changes nothing here.
            if ( activity.responseResult.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
        if ( !action.equals( "ERROR" ) ) {}
    }
}

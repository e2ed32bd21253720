/*
 * Runs the post-creation and group-list requests off the main thread for BbsAddActivity.
 * doInBackground dispatches on the first string, builds a RequestParams and stores the NetClient
 * response in an activity field. It returns the action name so onPostExecute can route
 * handleResult on the main thread, which reads that same field. Only Create has a result branch;
 * GetGroupList only fills listResult.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bc.bean.FileInfo;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.BitmapUtils;
import com.bc.widget.MessageDialog;

import java.io.File;
import java.util.List;

class BbsAddTask  extends AsyncTask {
    final BbsAddActivity activity;

    @Override
    public Object doInBackground( Object[] params ) {
        // The cast needs execute to have been called with a String array; any other array type
        // throws ClassCastException here.
        return request( (String[]) params );
    }

    BbsAddTask( BbsAddActivity activity ) {
        this.activity = activity;
    }


    public String request( String[] strings ) {
        String action = strings[0];
        if ( action.equals( "Create" ) ) {
            RequestParams params = new RequestParams();
            params.setController( "bbs" );
            params.setAction( "add" );
            params.addParam( "BBSForm[memberid]", "" + activity.member.getId() );
            params.addParam( "BBSForm[projectid]", "" + activity.projectId );
            params.addParam( "BBSForm[content]", activity.content );
            params.addParam( "BBSForm[isshowgroup]", String.valueOf( activity.showGroup ) );
            if ( activity.showGroup == 1 ) {
                params.addParam( "BBSForm[groupid]", activity.selectedGroupIds );
            } else {
                params.addParam( "BBSForm[groupid]", "0" );
            }
            if ( activity.imageAdapter.getCount() > 0 ) {
                int i = 0;
                for ( FileInfo uploadFile: (List<FileInfo>) activity.imageAdapter.getFiles() ) {
                    // Entries typed "add" or without a path are skipped, and i advances only when
                    // compression yields a file, so keys stay contiguous: with three images where
                    // the second fails, the parts are imgs[0] and imgs[1].
                    if ( !uploadFile.getType().equals( "add" ) && uploadFile.getFilePath() != null ) {
                        String filePath = BitmapUtils.compressImage( uploadFile.getFilePath(), 40 );
                        if ( filePath != null ) {
                            params.addFile( "imgs[" + String.valueOf( i ) + "]", new File( filePath ) );
                            i += 1;
                            // Compressed copies are recorded so handleResult can delete them,
                            // which it does only after a successful create.
                            activity.tempFiles.add( filePath );
                        }
                    }
                }
            }
            activity.createResponse = NetClient.fetch( params );
        } else if ( action.equals( "GetGroupList" ) ) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController( "group" );
            requestParams.setAction( "mygroupidlist" );
            requestParams.addParam( "memberid", "" + activity.member.getId() );
            activity.listResult = NetClient.fetch( requestParams );
        }
        return action;
    }

    @Override
    public void onPostExecute( Object result ) {
        handleResult( (String) result );
    }

    public void handleResult( String action ) {
        if ( action.equals( "Create" ) ) {
            // The loading dialog is dismissed before either outcome is shown.
            if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
                activity.loadingDialog.dismiss();
            }
            if ( activity.createResponse.isError() ) {
                Toast.makeText( activity.context.getApplicationContext(), activity.createResponse.getMessage(), Toast.LENGTH_LONG ).show();
            } else {
                // Temporary compressed files are removed only on success; on error they stay
                // listed in tempFiles.
                for ( String item: (List<String>) activity.tempFiles ) {
                    BitmapUtils.deleteFile( item );
                }
                new MessageDialog( activity.context, "提示信息", activity.createResponse.getMessage(), new BbsAddDoneListener( this ) ).show();
            }
        }
        if ( !action.equals( "ERROR" ) ) {}
    }
}

/*
 * Handles confirm on the post-created dialog: it reopens the project's BbsActivity fresh and
 * closes the add screen, ignoring the dialog's text and value.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class BbsAddDoneListener implements DialogCallback {
    final BbsAddTask task;

    BbsAddDoneListener( BbsAddTask task ) {
        this.task = task;
    }

    @Override
    public void onConfirm( String text, String value ) {
        // Any stacked BbsActivity is removed first so that the one started below is the only copy.
        if ( task.activity.isActivityStacked( BbsActivity.class ) ) {
            task.activity.removeActivity( BbsActivity.class );
        }

        Intent intent = new Intent();
        intent.setClass( task.activity.context, BbsActivity.class );
        intent.putExtra( "ProjectID", task.activity.projectId );
        task.activity.startActivity( intent );

        task.activity.finish();
    }
}

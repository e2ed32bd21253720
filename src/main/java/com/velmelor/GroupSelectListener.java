/*
 * Receives the pick from the group selection dialog, showing the chosen label and storing its
 * value for BbsAddTask to send as groupid.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class GroupSelectListener implements ItemSelectListener {
    final BbsAddActivity activity;

    GroupSelectListener( BbsAddActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected( String value, String text, int index, String extra ) {
        // A null or empty value shows a toast and leaves the dialog open; index and extra are
        // unused.
        if ( ( value == null ) || value.isEmpty() ) {
            Toast.makeText( activity.getApplicationContext(), "请选择显示项目！", Toast.LENGTH_LONG ).show();
        } else {
            activity.groupIdText.setText( text );
            activity.selectedGroupIds = value;
            activity.groupSelectDialog.hide();
        }
    }
}

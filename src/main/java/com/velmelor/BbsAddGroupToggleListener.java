/*
 * Mirrors the group switch into activity.showGroup (1 on, 0 off) and shows or hides the group
 * field; BbsAddTask reads showGroup to send isshowgroup and to pick the groupid value.
 */
package com.velmelor;

import android.view.View;
import android.widget.CompoundButton;

class BbsAddGroupToggleListener implements CompoundButton.OnCheckedChangeListener {
    final BbsAddActivity activity;

    BbsAddGroupToggleListener( BbsAddActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked ) {
        if ( isChecked == true ) {
            activity.showGroup = 1;
            activity.groupIdText.setVisibility( View.VISIBLE );
        } else {
            activity.showGroup = 0;
            activity.groupIdText.setVisibility( View.GONE );
        }
    }
}

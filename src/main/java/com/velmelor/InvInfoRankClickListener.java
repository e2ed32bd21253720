/*
 * On click, opens ProjectRankActivity with the activity's ProjectID. The current page is not
 * finished, so returning leads back to it.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class InvInfoRankClickListener extends ActionClickListener {
    final InvInfoActivity activity;

    InvInfoRankClickListener(InvInfoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ProjectRankActivity.class);
        intent.putExtra("ProjectID", activity.projectId);
        activity.startActivity(intent);
    }
}

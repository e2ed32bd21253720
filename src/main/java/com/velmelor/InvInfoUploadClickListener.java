/*
 * On click, opens InvUploadActivity with the activity's ProjectID and InvID. The current page is
 * left open underneath.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class InvInfoUploadClickListener extends ActionClickListener {
    final InvInfoActivity activity;

    InvInfoUploadClickListener(InvInfoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, InvUploadActivity.class);
        intent.putExtra("ProjectID", activity.projectId);
        intent.putExtra("InvID", activity.invId);
        activity.startActivity(intent);
    }
}

package com.velmelor;

import android.view.View;

/**
 * Back button for the group info screen; it delegates to exitToMain.
 */
class GroupInfoBackListener implements View.OnClickListener {
    final IGroupInfoActivity activity;
    GroupInfoBackListener(IGroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //返回上一个页面
        activity.exitToMain();
    }
}

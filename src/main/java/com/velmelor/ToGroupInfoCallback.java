/*
 * After a successful submit, moves the user from the enrollment screen to the group info page. Any
 * stacked ProjectInfoActivity is removed first, then PGroupInfoActivity opens with the project and
 * group ids, and the enrollment screen finishes.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class ToGroupInfoCallback implements DialogCallback
{
    final EnrollTask owner;

    ToGroupInfoCallback(EnrollTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String result, String data)
    {
        if (owner.activity.isActivityStacked(ProjectInfoActivity.class))
        {
            owner.activity.removeActivity(ProjectInfoActivity.class);
        }
        //队伍信息
        Intent intent = new Intent();
        intent.setClass(owner.activity.context, PGroupInfoActivity.class);
        intent.putExtra("ProjectID", owner.activity.projectId);
        intent.putExtra("GroupID", owner.activity.groupId);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}

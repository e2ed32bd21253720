/*
 * After a successful rollback, opens the group management page with the same ProjectID and GroupID
 * extras, and finishes the enrollment screen so it leaves the back stack.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class ToMyGroupInfoCallback implements DialogCallback
{
    final EnrollTask owner;

    ToMyGroupInfoCallback(EnrollTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String result, String data)
    {
        //管理队伍
        Intent intent = new Intent(owner.activity.context, MyGroupInfoActivity.class);
        intent.putExtra("ProjectID", owner.activity.projectId);
        intent.putExtra("GroupID", owner.activity.groupId);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}

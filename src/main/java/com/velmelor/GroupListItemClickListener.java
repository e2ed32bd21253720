package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Group;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {
    final GroupListActivity activity;

    GroupListItemClickListener(GroupListActivity paramGroupListActivity) {
        activity = paramGroupListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // -1 is the id a list gives header and footer rows; those open nothing.
        if (paramLong != -1L) {
            // The id indexes groups, so the adapter must return each row's list index as its id.
            paramInt = (int) paramLong;
            if (activity.groups.size() > paramInt) {
                Intent intent = new Intent();
                intent.setClass(activity.context, GroupInfoActivity.class);
                intent.putExtra("ProjectID", activity.projectId);
                intent.putExtra("GroupID", ((Group) activity.groups.get(paramInt)).getId());
                activity.startActivity(intent);
            }
        }
    }
}

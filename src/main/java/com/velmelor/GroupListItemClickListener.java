/*
 * Opens GroupInfoActivity for a tapped group row, passing the projectId and that group's id.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Group;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {
    final GroupListActivity activity;

    GroupListItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item id, not the position, indexes groups, so rows whose id is -1 (such as header or
        // footer views) are skipped.
        if (id != -1L) {
            position = (int) id;
            // The size check skips ids that no longer fit the current list, e.g. id 12 after a
            // refresh left only 10 groups.
            if (activity.groups.size() > position) {
                Intent intent = new Intent();
                intent.setClass(activity.context, GroupInfoActivity.class);
                intent.putExtra("ProjectID", activity.projectId);
                intent.putExtra("GroupID", ((Group) activity.groups.get(position)).getId());
                activity.startActivity(intent);
            }
        }
    }
}

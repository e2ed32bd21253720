/*
 * Opens ProjectInfoActivity for the tapped row, passing the project's id under the "ProjectID"
 * extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Project;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {

    final ContestFragment fragment;

    ProjectItemClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row id, not the position, indexes projectList. Header and footer rows report an id
        // of -1 and are skipped.
        if (-1 == id) { // header or footer row
            return;
        }

        // Any id at or past the end of projectList opens nothing.
        if (fragment.projectList.size() > (int) id) {
            Intent intent = new Intent();
            intent.setClass(fragment.context, ProjectInfoActivity.class);
            intent.putExtra("ProjectID", ((Project) fragment.projectList.get((int) id)).getId());
            fragment.startActivity(intent);
        }
    }
}

/*
 * Opens ProjectInfoActivity for the project in the tapped row of MyContestActivity's list.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.ProjectMember;

class ProjectItemClickListener3 implements AdapterView.OnItemClickListener {

	final MyContestActivity activity;
	
	ProjectItemClickListener3(MyContestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row id of -1 is ignored. Otherwise the id indexes projectList, so this relies on the
		// adapter's row id being the list index, and an id past the end does nothing.
		if (id != -1) {
			if (activity.projectList.size() > (int) id) {
				Intent intent = new Intent();
				intent.setClass(activity.context, ProjectInfoActivity.class);
				intent.putExtra("ProjectID",
						((ProjectMember) activity.projectList.get((int) id)).getProjectid());
				activity.startActivity(intent);
			}
		}
	}

}

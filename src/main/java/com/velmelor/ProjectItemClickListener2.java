/*
 * Opens the project info screen for a tapped row of the project list, sending that project's id.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Project;

class ProjectItemClickListener2 implements AdapterView.OnItemClickListener
{
	final HomeFragment home;

	ProjectItemClickListener2(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Indexes projects by the row id rather than the position, skipping -1 and ids past the
		// end.
		if (id != -1L) {
			int index = (int) id;
			if (this.home.projects.size() > index) {
				Intent intent = new Intent();
				intent.setClass(this.home.context, ProjectInfoActivity.class);
				intent.putExtra("ProjectID", ((Project) home.projects.get(index))
						.getId());
				home.startActivity(intent);
			}
		}
	}
}

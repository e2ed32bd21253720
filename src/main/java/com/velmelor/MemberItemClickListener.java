/*
 * Opens the project info screen for a tapped row of the member list, sending that member's project
 * id.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.ProjectMember;

class MemberItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFragment home;

	MemberItemClickListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row id, not the position, indexes members; -1 and ids past the end are ignored.
		if (id != -1L) {
			int index = (int) id;
			if (this.home.members.size() > index) {
				Intent intent = new Intent();
				intent.setClass(this.home.context, ProjectInfoActivity.class);
				intent.putExtra(
						"ProjectID",
						((ProjectMember) this.home.members.get(index))
								.getProjectid());
				home.startActivity(intent);
			}
		}
	}
}

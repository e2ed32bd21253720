/*
 * Click handler for a group row's add text. It remembers its row position and forwards it to the
 * adapter's OnGroupClickListener, doing nothing when none is set.
 */
package com.bc.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {

	final GroupListAdapter adapter;
	private int position;

	GroupClickListener(GroupListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null)
			adapter.clickListener.onItemClick(position);
	}

}

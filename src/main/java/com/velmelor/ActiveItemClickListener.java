/*
 * Opens the detail screen for a tapped row of the activity's item list, passing that item's id as
 * the "ActiveID" extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Active;

class ActiveItemClickListener implements AdapterView.OnItemClickListener {
	final ActiveActivity activity;

	ActiveItemClickListener(ActiveActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long rowid) {
		// A row id of -1 is skipped, and the size check below skips ids past the end of the list,
		// so get never goes out of range.
		if (rowid != -1) {
		int index = (int) rowid;
			if (activity.items.size() > index) {
				Intent intent = new Intent();
				intent.setClass(activity.context, ActiveInfoActivity.class);
				intent.putExtra("ActiveID", ((Active) activity.items.get(index)).getId());
				activity.startActivity(intent);
			}
		}
	}
	

}

/*
 * On a tap in the document list, records the chosen row in selectedIndex and then opens
 * FileUCSelectorActivity for a result with request code 0. The index is set before the launch, so
 * it is already in place when the result returns.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DocItemClickListener2 implements AdapterView.OnItemClickListener {
	final InvUploadActivity activity;

	DocItemClickListener2(InvUploadActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long rowid) {
		if (rowid != -1) {
			int index = (int) rowid;
			if (activity.flowDocs.size() > index) {
				activity.selectedIndex = index;
				Intent intent = new Intent(activity.context,
						FileUCSelectorActivity.class);
				activity.startActivityForResult(intent, 0);
			}
		}
	}
}

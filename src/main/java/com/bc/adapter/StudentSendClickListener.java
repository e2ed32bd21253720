/*
 * Click handler that keeps a row position and, on click, passes it to the owning
 * StudentListAdapter's listener. The listener is read at click time, and nothing happens if it is
 * null then.
 */
package com.bc.adapter;

import android.view.View;

class StudentSendClickListener implements View.OnClickListener {
	private int position;

	final StudentListAdapter adapter;

	StudentSendClickListener(StudentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSendClick(position);
		}
	}

}

/*
 * Forwards a click to the owning TeamerListAdapter's listener with the stored position. The
 * listener is read at click time, and a null listener makes the click do nothing.
 */
package com.bc.adapter;

import android.view.View;

class TeamerAddClickListener implements View.OnClickListener {
	private int position;

	final TeamerListAdapter adapter;

	TeamerAddClickListener(TeamerListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onAddClick(position);
		}
	}

}

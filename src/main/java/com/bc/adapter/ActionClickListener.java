/*
 * Forwards a click to the home list adapter's ItemActionListener with the action code and row
 * position fixed at construction; does nothing while no listener is set.
 */
package com.bc.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
	final HomeMyListAdapter adapter;
	private int position;
	private int actionType;
	
	ActionClickListener(HomeMyListAdapter adapter,int actionType,int p){
		this.adapter = adapter;
		this.position = p;
		this.actionType = actionType;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.listener != null){
			adapter.listener.onItemAction(actionType, position);
		}
	}
}

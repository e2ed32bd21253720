/*
 * Forwards a click to the apply list adapter's ApplyActionListener with the action code and row
 * position fixed at construction; does nothing while no listener is set.
 */
package com.bc.adapter;

import android.view.View;

class ApplyClickListener implements View.OnClickListener{
	final ApplyListAdapter owner;
	private int position;
	private int actionType;
	
	ApplyClickListener(ApplyListAdapter applyListAdapter,int actionType,int p){
		this.owner = applyListAdapter;
		this.position = p;
		this.actionType = actionType;
	}
	
	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onItemAction(actionType, position);
		}
	}
}

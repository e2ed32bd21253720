/*
 * Opens the new-post screen for the board's project when the add button is pressed, ignoring
 * clicks that ActionClickListener.isFastClick reports as too quick.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class BbsAddClickListener implements View.OnClickListener{
	BbsActivity activity;
	BbsAddClickListener(BbsActivity act){
		this.activity=act;
	}
	@Override
	public void onClick(View v) {
		//忽略过快的重复点击
		if(!ActionClickListener.isFastClick()){
	    	 Intent intent=new Intent();
	    	 intent.setClass(activity.context, BbsAddActivity.class);
	    	 intent.putExtra("ProjectID", activity.projectId);
	    	 activity.startActivity(intent);
	    }
	}
}

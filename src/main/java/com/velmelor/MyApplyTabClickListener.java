/*
 * Switches between the apply tab (1) and the invite tab (2) and reloads. Clicking the tab already
 * shown does nothing, because each branch acts only when the other tab is active.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class MyApplyTabClickListener implements OnClickListener{

	final MyApplyActivity activity;
	MyApplyTabClickListener(MyApplyActivity activity){
		this.activity=activity;
	}
	public void onClick(View v) {
		if(v.getId()==activity.myApplyBt.getId()){
			if(activity.tabIndex==2){
				activity.tabIndex=1;
				activity.reload();
			}
		}else if(v.getId()==activity.myInviteBt.getId()){
			if(activity.tabIndex==1){
				activity.tabIndex=2;
				activity.reload();
			}
		}
	}
}

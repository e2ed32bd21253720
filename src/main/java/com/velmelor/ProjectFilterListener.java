/*
 * Switches the project list between all, in-progress and ended by rewriting the action and params
 * on the activity's shared requestHelper, then reloading through refreshProjects.
 */
package com.velmelor;

import android.widget.RadioGroup;

class ProjectFilterListener implements RadioGroup.OnCheckedChangeListener {

	final MyContestActivity activity;
	
	ProjectFilterListener(MyContestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tab changes are ignored until the first list has loaded and created projectAdapter.
		if(null != activity.projectAdapter){
        	if(checkedId==activity.tabAll.getId()){
        		// Clearing the params drops any earlier status filter and the memberid.
        		// ProjectListTask2 adds memberid back on every fetch, so it still gets sent.
        		activity.requestHelper.setAction("myprojectlist");
        		activity.requestHelper.getParams().clear();
        	} else if(checkedId==activity.tabDoing.getId()){
        		activity.requestHelper.setAction("myprojectliststatus");
        		activity.requestHelper.getParams().clear();
    			// The in-progress tab sends status "2" and the ended tab sends "3", both with the
    			// myprojectliststatus action.
    			activity.requestHelper.addParam("status", "2");
        	} else if(checkedId==activity.tabEnd.getId()){
        		activity.requestHelper.setAction("myprojectliststatus");
        		activity.requestHelper.getParams().clear();
    			activity.requestHelper.addParam("status", "3");
        	}
        	// A checkedId that matches no tab still reloads, using the helper's existing settings.
        	activity.refreshProjects();
        }
	}

}

/*
 * Switches the diary list between all diaries and the member's own when the tab group changes. It
 * rewrites the shared request parameters and reloads.
 */
package com.velmelor;

import android.widget.RadioGroup;

// 日志的切换tab
class DiaryFilterChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final DiaryActivity activity;
	DiaryFilterChangeListener(DiaryActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tab changes are ignored until the first page has created the adapter.
		if (activity.diaryAdapter != null) {
		  if (checkedId == activity.allTab.getId()) {
		    activity.requestParams.setAction("list");
		    // Clearing drops the page number added by LoadDiaryListTask, leaving only memberid
		    // before the reload.
		    activity.requestParams.getParams().clear();
		    activity.requestParams.addParam("memberid", "" + activity.member.getId());
		  } else if (checkedId == activity.myTab.getId()) {
		    activity.requestParams.setAction("mylist");
		    activity.requestParams.getParams().clear();
		    activity.requestParams.addParam("memberid", "" + activity.member.getId());
		  }
		  activity.refreshDiaries();
		}
	}
}

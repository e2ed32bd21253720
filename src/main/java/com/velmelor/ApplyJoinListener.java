/*
 * After the user confirms joining, starts an ActiveInfoTask with the "apply" action and, without
 * waiting for its result, updates the screen at once. It appends an ActiveApply built from the
 * current member and bumps applyCount. It then creates or refreshes the apply list adapter,
 * disables the apply button and rewrites both count labels.
 */
package com.velmelor;

import com.bc.adapter.ActiveApplyAdapter;
import com.bc.bean.ActiveApply;
import com.bc.widget.InputConfirmListener;

import java.util.Calendar;

class ApplyJoinListener implements InputConfirmListener {

	final EnrollClickAction activity;
	
	ApplyJoinListener(EnrollClickAction enrollClickAction) {
		this.activity = enrollClickAction;
	}
	
	@Override
	public void onConfirm(String applyResult, Object data) {
		
		new ActiveInfoTask(activity.activity).execute("apply");
		
		ActiveApply me = new ActiveApply();
		me.setId(0);
		me.setName(activity.activity.member.getName());
		me.setAvatar(activity.activity.member.getAvatar());
		me.setActiveid(activity.activity.activeId);
		me.setMemberid(activity.activity.member.getId());
		// Creation time is in whole seconds, so 12,345 ms since the epoch becomes "12".
		me.setCreatetime(String.valueOf(Calendar.getInstance().getTimeInMillis()/1000));
		
		// update component status
		activity.activity.applyCount++;
		// add meself info
		activity.activity.applyList.add(me);
		// With no adapter yet, one is created over applyList so the new entry shows. Otherwise the
		// adapter is only notified while applyCount is at most 6, so a seventh applicant is added
		// to the list with no notify call.
		if (activity.activity.applyAdapter == null) {
			activity.activity.applyAdapter = new ActiveApplyAdapter(activity.activity.context, activity.activity.applyList);
			activity.activity.applyListView.setAdapter(activity.activity.applyAdapter);
		} else {
			if (activity.activity.applyCount <= 6) {
				activity.activity.applyAdapter.notifyDataSetChanged();
			}
		}
		
		// update apply button
		activity.activity.applyButton.setText("您已报名");
		activity.activity.applyButton.setBackgroundResource(R.drawable.grey_background);
		activity.activity.applyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.forbid, 0, 0, 0);
		activity.activity.applyButton.setTextColor(activity.activity.getResources().getColorStateList(R.color.greyfobid));
		// Turning off clicks keeps this button from starting another join.
		activity.activity.applyButton.setClickable(false);
		
		
		activity.activity.applyNumView.setText("已有" + activity.activity.applyCount + "人报名");
		activity.activity.applyCountView.setText(activity.activity.applyCount + "人已报名");

	}

}

/*
 * Handles two per-row actions from the teamer list adapter, each behind a confirmation dialog.
 * Action 1 asks before calling the member's mobile number, and action 2 asks before removing the
 * member.
 */
package com.velmelor;

import android.text.TextUtils;

import com.bc.adapter.TeamerActionListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.InputConfirmListener;
import com.bc.bean.Student;

class TeamerActionHandler implements TeamerActionListener {

	final MyGroupTeamerActivity activity;
	
	TeamerActionHandler(MyGroupTeamerActivity act) {
		activity = act;
	}
	
	@Override
	public void onTeamerAction(int actionType, int position) {
		// A position past the end of teamerList is ignored, and so is any action type other than 1
		// or 2.
		if (activity.teamerList.size() > position) {
			// call phone
			if (actionType == 1) {
				String phone = ((Student) activity.teamerList.get(position)).getMobile();
				// No dialog appears when the mobile number is null or an empty string.
				if (!TextUtils.isEmpty(phone)) 
				{
					InputConfirmListener confirmClicked = new CallPhoneConfirmListener(this);
					new ConfirmDialog(activity.context, "您确认拨打电话：" + phone + "？", phone, confirmClicked, null).show();
				}
			// delete teamer
			} else if (actionType == 2) {
				InputConfirmListener confirmClicked = new RemoveTeamerConfirmListener(this);
				// The Student itself is the dialog data, and RemoveTeamerConfirmListener casts
				// roleInfo back to Student.
				new ConfirmDialog(activity.context, "您确定移除此队友？", activity.teamerList.get(position), confirmClicked, null).show();
			}
		}
	}

}

/*
 * Once the user confirms an approval, shows a processing LoadingDialog, stores it on the activity,
 * and runs GroupApplyTask with "AgreeApply" and the row position that ApplyActionListener passed
 * in.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class AgreeApplyListener implements InputConfirmListener {
	
	final ApplyActionListener outer;
	
	AgreeApplyListener(ApplyActionListener outer){
		this.outer = outer;
	}

	@Override
	public void onConfirm(String text, Object obj) {
		outer.activity.loadingLayout = new LoadingDialog(
				outer.activity.context, "正在处理...");
		outer.activity.loadingLayout.show();
		new GroupApplyTask(outer.activity).execute(new String[]{"AgreeApply",String.valueOf(obj)});
	}
}

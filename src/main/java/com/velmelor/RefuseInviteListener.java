/*
 * Once the user confirms a refusal, shows a LoadingDialog, stores it on the activity, and runs
 * ApplyQueryTask with "RefuseInvite" and the row position; that task's "RefuseInvite" branch
 * dismisses the dialog.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class RefuseInviteListener implements InputConfirmListener {
	
	final InviteActionListener outer;
	
	RefuseInviteListener(InviteActionListener outer){
		this.outer = outer;
	}

	@Override
	public void onConfirm(String text, Object obj) {
		outer.activity.loadingLayout = new LoadingDialog(
				outer.activity.context, "正在处理...");
		outer.activity.loadingLayout.show();
		new ApplyQueryTask(outer.activity).execute(new String[]{"RefuseInvite",String.valueOf(obj)});
	}
}

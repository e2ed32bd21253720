/*
 * After the submit is confirmed, shows a loading dialog in selectDialog and runs a DocNetTask with
 * SubmitDoc. DocNetTask.handleResult dismisses that same dialog when the response comes back.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SubmitConfirmListener2 implements InputConfirmListener {
	final SubmitClickListener3 handler;

	SubmitConfirmListener2(SubmitClickListener3 handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm(String msg, Object extra) {
		handler.activity.selectDialog = new LoadingDialog(
				handler.activity.context, "正在处理中..", R.anim.loading, false);
		handler.activity.selectDialog.show();
		DocNetTask task = new DocNetTask(handler.activity);
		task.execute(new String[]{"SubmitDoc"});
	}

}

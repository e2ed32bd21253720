/*
 * Once the upload is confirmed, shows a loading dialog stored in selectDialog and runs a
 * DocNetTask with UploadDoc. handleResult dismisses that dialog before showing the outcome.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class UploadConfirmListener2 implements InputConfirmListener {
	final UploadClickListener2 handler;

	UploadConfirmListener2(UploadClickListener2 handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm(String msg, Object extra) {
		handler.activity.selectDialog = new LoadingDialog(
				handler.activity.context, "正在上传中..", R.anim.loading, false);
		handler.activity.selectDialog.show();
		DocNetTask task = new DocNetTask(handler.activity);
		task.execute(new String[]{"UploadDoc"});
	}

}

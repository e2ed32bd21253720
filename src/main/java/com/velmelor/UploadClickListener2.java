/*
 * Checks the document list before an upload and then asks for confirmation. An empty adapter, a
 * required document with neither a chosen file nor an earlier upload, or no chosen file at all
 * each ends in a message dialog. Only when at least one file is chosen does it set unusedCountN
 * and open the confirm dialog.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.bean.ProjectFlowDoc;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.InputConfirmListener;
import com.bc.widget.MessageDialog;

import java.util.List;

class UploadClickListener2 extends ActionClickListener {
	final InvUploadActivity activity;

	UploadClickListener2(InvUploadActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		// A count of 0 skips every check and falls through to the nothing-to-upload message at the
		// end.
		if (activity.flowDocAdapter.getCount() != 0) {
			boolean missingRequired = false;
			boolean canUpdate = false;
			String requiredDoc = "";

			// first required document that has neither a chosen file nor an upload
			for (ProjectFlowDoc pfd : (List<ProjectFlowDoc>) activity.flowDocs) {
				if (TextUtils.isEmpty(pfd.getFilePath())
						&& pfd.getUploadid() == 0 && pfd.getIsmust() == 1) {
					missingRequired = true;
					requiredDoc = pfd.getName();
					break;
				}
			}

			if (missingRequired) {
				activity.pickerDialog = new MessageDialog(activity.context,
						"提示信息", "请上传：" + requiredDoc + "！", null);
				activity.pickerDialog.show();
				return;
			} else {
				// At least one chosen file is needed, because the upload request sends only
				// documents that have a file path.
				for (ProjectFlowDoc pfd : (List<ProjectFlowDoc>) activity.flowDocs) {
					if (!TextUtils.isEmpty(pfd.getFilePath())) {
						canUpdate = true;
						break;
					}
				}

				if (!canUpdate) {
					activity.pickerDialog = new MessageDialog(activity.context,
							"提示信息", "未选择任何文档！", null);
					activity.pickerDialog.show();
					return;
				} else {
					// The first document's flow id is used for the whole upload request.
					activity.unusedCountN = ((ProjectFlowDoc) activity.flowDocs.get(0))
							.getFlowid();

					InputConfirmListener listener = new UploadConfirmListener2(
							this);
					new ConfirmDialog(activity.context,
							"根据您的网络状况，可能需要一段时间。您确认保存上传？", listener, null).show();
					return;
				}
			}
		}

		activity.pickerDialog = new MessageDialog(activity.context, "提示信息",
				"暂无需要上传的文档！", null);
		activity.pickerDialog.show();
	}

}

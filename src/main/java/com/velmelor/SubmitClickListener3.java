/*
 * Asks for confirmation before the final document submit. Only confirming reaches
 * SubmitConfirmListener2, which sends SubmitDoc.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.InputConfirmListener;

class SubmitClickListener3 extends ActionClickListener {
	final InvUploadActivity activity;

	SubmitClickListener3(InvUploadActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		InputConfirmListener listener = new SubmitConfirmListener2(this);
		new ConfirmDialog(activity.context,
				"您确认提交文档？一旦提交后，无法更改！", listener, null).show();
	}

}

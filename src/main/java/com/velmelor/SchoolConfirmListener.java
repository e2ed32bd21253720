/*
 * Binds the chosen school once the user confirms the ConfirmDialog opened by
 * SchoolItemClickListener, showing a loading dialog while the BindSchool branch of SchoolTask
 * runs.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SchoolConfirmListener
  implements InputConfirmListener
{

    @Override
	public void onConfirm(String fromTag, Object data)
    {
        listener.activity.loadingDialog = new LoadingDialog(listener.activity.context, "");
        listener.activity.loadingDialog.show();
        // No school id is passed here: SchoolTask reads schoolType, which the item click set
        // before the dialog opened, and fromTag and data go unused.
        new SchoolTask(listener.activity).execute(new String[] {
            "BindSchool"
        });
    }

    SchoolConfirmListener(SchoolItemClickListener schoolitemclicklistener)
    {
        super();
        listener = schoolitemclicklistener;
    }

    final SchoolItemClickListener listener;
}

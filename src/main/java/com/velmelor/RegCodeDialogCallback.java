package com.velmelor;

import com.bc.widget.DialogCallback;

class RegCodeDialogCallback
  implements DialogCallback
{

    /**
     * Any result, whatever its tag or value, leaves via exitToMain.
     */
    @Override
	public void onConfirm(String fromTag, String value)
    {
        activity.exitToMain();
    }

    RegCodeDialogCallback(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    final RegCodeActivity activity;
}

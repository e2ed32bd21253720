package com.velmelor;

import com.bc.widget.DialogCallback;

class RegCodeDialogCallback
  implements DialogCallback
{

    /**
     * Any result, whatever its tag or value, leaves via goBack.
     */
    @Override
	public void onResult(String fromTag, String value)
    {
        activity.goBack();
    }

    RegCodeDialogCallback(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    final RegCodeActivity activity;
}

package com.velmelor;

import android.view.View;

class RegCodeBackListener
  implements View.OnClickListener
{

    /**
     * Back button on RegCodeActivity. Delegates to the activity's exitToMain.
     */
    @Override
	public void onClick(View v) {
        activity.exitToMain();
    }

    RegCodeBackListener(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    final RegCodeActivity activity;
}

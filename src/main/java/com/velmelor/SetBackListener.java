package com.velmelor;

import android.view.View;

class SetBackListener
  implements View.OnClickListener
{

    /**
     * Back button on SetActivity. Delegates to the activity's exitToMain.
     */
    @Override
	public void onClick(View v)
    {
        activity.exitToMain();
    }

    SetBackListener(SetActivity setactivity)
    {
        super();
        activity = setactivity;
    }

    final SetActivity activity;
}

package com.velmelor;

import android.view.View;

class SchoolBackListener
  implements View.OnClickListener
{

    /**
     * Back button on SchoolActivity. Delegates to the activity's exitToMain.
     */
    @Override
	public void onClick(View v) {
        activity.exitToMain();
    }

    SchoolBackListener(SchoolActivity schoolactivity)
    {
        super();
        activity = schoolactivity;
    }

    final SchoolActivity activity;
}

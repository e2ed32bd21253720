/*
 * Forwards every click to SchoolActivity.search.
 */
package com.velmelor;

import android.view.View;

class SchoolActionListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        activity.search();
    }

    SchoolActionListener(SchoolActivity schoolactivity)
    {
        super();
        activity = schoolactivity;
    }

    final SchoolActivity activity;
}

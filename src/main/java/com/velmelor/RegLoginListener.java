/*
 * Switches from registration to LoginActivity and finishes RegActivity, so Back from the login
 * screen does not come back here.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

class RegLoginListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    RegLoginListener(RegActivity regactivity)
    {
        super();
        activity = regactivity;
    }

    final RegActivity activity;
}

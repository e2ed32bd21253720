/*
 * Opens AgreementActivity on click, leaving RegActivity on the back stack because it is not
 * finished.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

class RegAgreementListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AgreementActivity.class);
        activity.startActivity(intent);
    }

    RegAgreementListener(RegActivity regactivity)
    {
        super();
        activity = regactivity;
    }

    final RegActivity activity;
}

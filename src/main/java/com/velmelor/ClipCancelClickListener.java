/*
 * Click listener for the clip screen's cancel button that calls exitToMain without setting an
 * activity result.
 */
package com.velmelor;

import android.view.View;

class ClipCancelClickListener implements View.OnClickListener
{
	final ClipImgActivity activity;

	ClipCancelClickListener(ClipImgActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}
}

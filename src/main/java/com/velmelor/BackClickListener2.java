/*
 * Hands taps from the project screen's back control to the activity's onBack method, which does
 * the actual navigation.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener2 implements OnClickListener
{
    final ProjectInfoActivity activity;
    
    BackClickListener2(ProjectInfoActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onClick(View p1) 
	{
	    activity.onBack();
	}

}

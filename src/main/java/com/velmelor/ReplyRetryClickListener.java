package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class ReplyRetryClickListener implements OnClickListener
{
    final ProReplyMoreActivity activity;
    
    ReplyRetryClickListener(ProReplyMoreActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onClick(View p1) 
	{
		// Set on the back button: it leaves through the activity's exitToMain.
		activity.exitToMain();
	}

}

/*
 * Click handler that leaves MessageInfoActivity through its exitToMain method.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class MessageInfoBackClickListener implements OnClickListener{

	final MessageInfoActivity activity;
	
	MessageInfoBackClickListener(MessageInfoActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) {
		activity.exitToMain();
	}

}

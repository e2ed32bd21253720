/*
 * Click handler that leaves MessageActivity by calling its exitToMain method.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class MessageBackClickListener implements OnClickListener{

	final MessageActivity activity;
	MessageBackClickListener(MessageActivity activity)
	{
		this.activity=activity;
	}
	
	public void onClick(View v) {
		activity.exitToMain();
	}
	
}

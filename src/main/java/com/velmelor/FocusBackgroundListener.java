/*
 * Focus listener that switches the reply layout's background: blue while the reply field has
 * focus, grey after it loses focus.
 */
package com.velmelor;

import android.view.View;

class FocusBackgroundListener implements View.OnFocusChangeListener
{
	final BbsReplyActivity activity;

	FocusBackgroundListener(BbsReplyActivity activity) { this.activity = activity; }

	/**
	 * 回复内容框获得或失去焦点背景处理
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			activity.replyLayout.setBackgroundResource(R.drawable.blue_background);
		else
			activity.replyLayout.setBackgroundResource(R.drawable.grey_background);
	}
}

/*
 * Click on the reply box that gives the reply field focus and brings up the soft keyboard.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bc.widget.ActionClickListener;

/**
 * 评论框点击事件
 */
class ReplyInputClickListener extends ActionClickListener
{
	final BbsReplyActivity activity;

	ReplyInputClickListener(BbsReplyActivity activity) { this.activity = activity; }

	@Override
	public void onActionClick(View v)
	{
		// The field is made focusable in touch mode first so that requestFocusFromTouch can move
		// focus to it.
		activity.replyEdit.setFocusable(true);
		activity.replyEdit.setFocusableInTouchMode(true);
		activity.replyEdit.requestFocus();
		activity.replyEdit.requestFocusFromTouch();

		// The keyboard is toggled only when the input manager reports itself inactive, with
		// HIDE_NOT_ALWAYS as the hide flag.
		if (!activity.inputMethodManager.isActive())
			activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}

/*
 * Sends the text in the reply field as a sub-reply, then resets the field for the next reply.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;

/**
 * 评论点击事件
 */
class SendReplyClickListener extends ActionClickListener
{
	final BbsReplyActivity activity;

	SendReplyClickListener(BbsReplyActivity activity) { this.activity = activity; }

	@Override
	public void onActionClick(View v)
	{
		// The trimmed text is kept on the activity, where ReplyTask reads it for the request.
		activity.replyContent = activity.replyEdit.getText().toString().trim();
		// 校验是否为空，进行评论
		if (TextUtils.isEmpty(activity.replyContent))
			Toast.makeText(activity.context, "评论内容不能为空！", Toast.LENGTH_LONG).show();
		else
		{
			// Text longer than 150 by byteLength is refused and left in the field for editing.
			if (DateTextUtils.byteLength(activity.replyContent) > 150)
			{
				Toast.makeText(activity.getApplicationContext(), "评论内容过长！", Toast.LENGTH_LONG).show();
				return;
			}

			// The task is created before replyToMemberId is reset below, so it still carries the
			// current reply target.
			new ReplyTask(activity).execute(new String[]{"reply"});

			activity.replyEdit.setHint("请输入您的回复");
			activity.replyToMemberId = 0;
			activity.replyEdit.setText("");
			activity.replyEdit.clearFocus();

			// The keyboard is hidden only when some view still has focus and a window token.
			if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
				activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

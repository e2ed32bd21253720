/*
 * Tapping a sub-reply directs the next reply to that reply's author. It stores the author id,
 * shows "@name" as the hint, and focuses the reply field with the keyboard.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bc.bean.BbsReply;

/**
 * 点列表项重新获得焦点
 */
class ReplyItemClickListener2 implements AdapterView.OnItemClickListener
{
	final BbsReplyActivity activity;
	
	ReplyItemClickListener2(BbsReplyActivity activity) { this.activity = activity; }
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// The row id serves as an index into subReplyList; an id of -1 or one past the end of the
		// list is ignored.
		if(id != -1 && activity.subReplyList.size() > (int) id)
		{
			// Becomes the replytomemberid of the next ReplyTask made by SendReplyClickListener,
			// which resets it to 0 after sending.
			activity.replyToMemberId = ((BbsReply) activity.subReplyList.get((int) id)).getReplymemberid();
			
			activity.replyEdit.setText("");
			activity.replyEdit.setHint("@" + ((BbsReply) activity.subReplyList.get((int) id)).getReplymembername());
			
			activity.replyEdit.setFocusable(true);
			activity.replyEdit.setFocusableInTouchMode(true);
			activity.replyEdit.requestFocus();
			activity.replyEdit.requestFocusFromTouch();
			
			if(!activity.inputMethodManager.isActive()) activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

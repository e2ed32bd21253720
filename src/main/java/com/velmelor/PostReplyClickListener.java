/*
 * Posts a reply on the diary detail screen. It hides the keyboard, checks the trimmed text and
 * starts the reply request. It then appends a local copy of the reply to the list right away and
 * scrolls to the bottom.
 */
package com.velmelor;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bc.adapter.DiaryReplyAdapter;
import com.bc.bean.DiaryReply;
import com.bc.widget.ActionClickListener;

import java.util.Calendar;

//回复功能
class PostReplyClickListener extends ActionClickListener{
	final DiaryInfoActivity activity;
	PostReplyClickListener(DiaryInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		  //隐藏键盘
		  if (activity.getCurrentFocus() != null)
		  activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
		      .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		  // Trimming means input made only of whitespace counts as empty.
		  activity.title = activity.replyEdit.getText().toString().trim();
		  if (TextUtils.isEmpty(activity.title)) {
		    Toast.makeText(activity.context.getApplicationContext(), "评论内容不能为空！",
		        Toast.LENGTH_LONG).show();
		  } else {
		    // The request is started before the edit box is cleared and before the local copy is
		    // built.
		    new DiaryInfoTask(activity).execute(new String[]{"reply"});
		    activity.replyEdit.setText("");
		    DiaryReply newReply = new DiaryReply();
		    newReply.setAvatar(activity.member.getAvatar());
		    newReply.setContent(activity.title);
		    newReply.setDiaryid(activity.diaryId);
		    // The local copy uses id 0 and tomemberid 0, since no values for them are known here.
		    newReply.setId(0);
		    newReply.setMemberid(activity.member.getId());
		    newReply.setMembername(activity.member.getName());
		    newReply.setMembertype(activity.member.getMembertype());
		    newReply.setTomemberid(0);
		    // The reply time is in seconds: for example, 1,700,000,000,000 ms becomes
		    // 1,700,000,000.
		    newReply.setReplytime(String.valueOf(Calendar.getInstance()
		        .getTimeInMillis() / 1000));
		    activity.replyList.add(newReply);
		    // If no adapter exists yet, one is created over replyList here and set on the list
		    // view.
		    if (activity.replyAdapter != null) {
		      activity.replyAdapter.notifyDataSetChanged();
		    } else {
		      activity.replyAdapter = new DiaryReplyAdapter(activity.context,
		          activity.replyList);
		      activity.replyListView.setAdapter(activity.replyAdapter);
		    }
		    // Posting defers the scroll until this click handling has returned, so the new row can
		    // be laid out first.
		    new Handler().post(new ScrollToBottomRunnable(this));
		  }
		
	}
}

/*
 * Scrolls the diary detail's scroll view to the bottom after PostReplyClickListener posts it, so
 * that a new reply can be seen.
 */
package com.velmelor;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable{
	final PostReplyClickListener task;
	ScrollToBottomRunnable(PostReplyClickListener task){
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}

}

package com.bc.widget;

/**
 * Called by an RTPullListView when the user pulls the list down and lets go: the screen reloads
 * its first page and then calls the list's onRefreshComplete().
 */
public interface LoadMoreListener {

	void onRefresh();
}

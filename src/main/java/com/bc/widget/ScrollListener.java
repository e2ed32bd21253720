package com.bc.widget;

/**
 * Scroll events of a CustomScrollView: every scroll step, and the moments it reaches its top
 * and its bottom. Each call carries the new and the old scroll position.
 */
public interface ScrollListener {

	void onScrollTop(int x, int y, int oldX, int oldY);

	void onScrollBottom(int x, int y, int oldX, int oldY);

	void onScroll(int x, int y, int oldX, int oldY);
}

package com.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling to a ScrollListener, including when it reaches its
 * top or its bottom (for loading more at the end of a page).
 */
public class CustomScrollView extends ScrollView {

	private ScrollListener scrollListener;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollListener == null) {
			return;
		}
		scrollListener.onScroll(x, y, oldX, oldY);
		if (y <= 0 && oldY > 0) {
			scrollListener.onScrollTop(x, y, oldX, oldY);
		}
		View child = getChildAt(0);
		if (child != null && y > oldY
				&& y + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
			scrollListener.onScrollBottom(x, y, oldX, oldY);
		}
	}
}

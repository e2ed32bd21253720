package com.bc.widget.dragtoplayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells whether a list or a scroll view inside a DragTopLayout shows its very top, i.e. whether
 * a downward drag should open the layout's top view instead of scrolling the inner view.
 */
public class DragViewHelper {

	private DragViewHelper() {
	}

	/** true when the list is empty or its first row is in sight with its top edge shown. */
	public static boolean isListAtTop(AbsListView listView) {
		if (listView == null) {
			return true;
		}
		if (listView.getChildCount() == 0) {
			return true;
		}
		View first = listView.getChildAt(0);
		return listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop();
	}

	/** true when the scroll view is not scrolled at all. */
	public static boolean isScrollViewAtTop(ScrollView scrollView) {
		return scrollView == null || scrollView.getScrollY() <= 0;
	}
}

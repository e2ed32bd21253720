package com.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that can sit inside a ScrollView: with scrolling turned off (setEnableScroll(false))
 * it measures itself at the full height of all its rows and leaves scrolling to its parent.
 */
public class CustomListView extends ListView {

	private boolean enableScroll = true;

	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * true: the list scrolls by itself at the height its parent gives it; false: it grows to show
	 * every row and does not scroll.
	 */
	public void setEnableScroll(boolean enableScroll) {
		this.enableScroll = enableScroll;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!enableScroll) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

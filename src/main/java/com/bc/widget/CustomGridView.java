package com.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that can sit inside a ScrollView: with scrolling turned off (setEnableScroll(false))
 * it measures itself at the full height of all its rows and leaves scrolling to its parent.
 */
public class CustomGridView extends GridView {

	private boolean enableScroll = true;

	public CustomGridView(Context context) {
		super(context);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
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

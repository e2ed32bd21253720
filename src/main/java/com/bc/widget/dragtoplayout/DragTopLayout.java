package com.bc.widget.dragtoplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.velmelor.ViewStyleables;

/**
 * A layout of two views: a top view (a header) and under it a drag content view (e.g. tabs and
 * their pages). Dragging the content up slides the top view away until only dtlCollapseOffset
 * of it shows and the content fills the rest; dragging down brings it back. On release the
 * layout settles open or collapsed. The views are the ones named by dtlTopView and
 * dtlDragContentView, or else the first and second child. dtlOpen (default true): starts open;
 * dtlOverDrag (default true): the content may be pulled past the top view and springs back;
 * dtlCaptureTop (default true): a drag that starts on the top view moves the layout too.
 * setTouchEnabled(false) leaves every drag to the views inside (e.g. while an inner list is not
 * at its top).
 */
public class DragTopLayout extends FrameLayout {

	private final ViewDragHelper dragHelper;
	private final int touchSlop;

	private int topViewId;
	private int dragContentViewId;
	private View topView;
	private View dragContentView;

	private int collapseOffset;
	private boolean overDrag = true;
	private boolean captureTop = true;
	private boolean expanded = true;
	private boolean touchEnabled = true;

	private boolean firstLayout = true;
	private int topViewHeight;
	private int contentTop;

	private float downY;
	private boolean dragging;

	public DragTopLayout(Context context) {
		this(context, null);
	}

	public DragTopLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragTopLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.DragTopLayout, defStyle, 0);
			collapseOffset = a.getDimensionPixelSize(ViewStyleables.DragTopLayout_dtlCollapseOffset, 0);
			overDrag = a.getBoolean(ViewStyleables.DragTopLayout_dtlOverDrag, true);
			expanded = a.getBoolean(ViewStyleables.DragTopLayout_dtlOpen, true);
			topViewId = a.getResourceId(ViewStyleables.DragTopLayout_dtlTopView, 0);
			dragContentViewId = a.getResourceId(ViewStyleables.DragTopLayout_dtlDragContentView, 0);
			captureTop = a.getBoolean(ViewStyleables.DragTopLayout_dtlCaptureTop, true);
			a.recycle();
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
	}

	/** Lets the layout be dragged (true) or leaves all drags to the views inside (false). */
	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		topView = topViewId != 0 ? findViewById(topViewId) : getChildAt(0);
		dragContentView = dragContentViewId != 0 ? findViewById(dragContentViewId) : getChildAt(1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (dragContentView != null) {
			// collapsed, the content fills all but the part of the top view that stays
			int height = Math.max(0, getMeasuredHeight() - collapseOffset);
			dragContentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (topView == null || dragContentView == null) {
			super.onLayout(changed, left, top, right, bottom);
			return;
		}
		topViewHeight = topView.getMeasuredHeight();
		if (firstLayout || dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
			contentTop = expanded ? topViewHeight : Math.min(collapseOffset, topViewHeight);
			firstLayout = false;
		}
		layoutChildren();
	}

	private void layoutChildren() {
		int width = getWidth();
		int topViewTop = Math.min(0, contentTop - topViewHeight);
		topView.layout(0, topViewTop, width, topViewTop + topViewHeight);
		dragContentView.layout(0, contentTop, width, contentTop + dragContentView.getMeasuredHeight());
	}

	private int minTop() {
		return Math.min(collapseOffset, topViewHeight);
	}

	private int maxTop() {
		return overDrag ? getHeight() : topViewHeight;
	}

	/**
	 * Starts dragging the content once the finger has moved past the touch slop in a direction
	 * the layout can go: down while not fully open, up while not collapsed.
	 */
	private boolean startDragIfNeeded(MotionEvent ev) {
		float dy = ev.getY() - downY;
		if (Math.abs(dy) < touchSlop) {
			return false;
		}
		if ((dy > 0 && contentTop < maxTop()) || (dy < 0 && contentTop > minTop())) {
			dragging = true;
			dragHelper.captureChildView(dragContentView, ev.getPointerId(0));
			return true;
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!touchEnabled || topView == null || dragContentView == null) {
			dragHelper.cancel();
			dragging = false;
			return false;
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		}
		dragHelper.shouldInterceptTouchEvent(ev);
		if (action == MotionEvent.ACTION_MOVE && !dragging) {
			if (!captureTop && downY < contentTop) {
				return false;
			}
			return startDragIfNeeded(ev);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!touchEnabled || topView == null || dragContentView == null) {
			return super.onTouchEvent(ev);
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		}
		if (action == MotionEvent.ACTION_MOVE && !dragging && (captureTop || downY >= contentTop)) {
			startDragIfNeeded(ev);
		}
		dragHelper.processTouchEvent(ev);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dragging = false;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/** Moves the content with the finger and the top view with it, and settles on release. */
	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// the content is captured only by startDragIfNeeded
			return false;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return getHeight();
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return Math.max(minTop(), Math.min(maxTop(), top));
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return 0;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			contentTop = top;
			int topViewTop = Math.min(0, contentTop - topViewHeight);
			topView.layout(0, topViewTop, getWidth(), topViewTop + topViewHeight);
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			boolean open;
			if (yvel > 0) {
				open = true;
			} else if (yvel < 0) {
				open = contentTop > topViewHeight;
			} else {
				open = contentTop > (minTop() + topViewHeight) / 2;
			}
			expanded = open;
			dragHelper.settleCapturedViewAt(0, open ? topViewHeight : minTop());
			invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			if (state == ViewDragHelper.STATE_IDLE) {
				expanded = contentTop >= topViewHeight;
			}
		}
	}
}

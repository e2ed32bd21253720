/*
 * Adds pull-to-refresh to a ListView through a header row hidden by negative top padding.
 * onTouchEvent follows a downward drag that starts with the list at its top, turns the finger's
 * distance into header padding and moves through PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING. updateHeader redraws the arrow, spinner and tip for each state. The scroll callback
 * records the first visible row, which decides when a pull may start. A refresh lasts until
 * onRefreshComplete sets the state back to DONE, and no pulls are followed meanwhile.
 */
package com.bc.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ListView with pull-to-refresh: pulled down from its top it shows a header built in code;
 * let go far enough, it shows "正在刷新..." and calls its LoadMoreListener, until the screen calls
 * onRefreshComplete(). The screen's own OnScrollListener still gets every scroll event.
 */
public class RTPullListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * DONE keeps the header hidden; the two pull states mean a drag shorter than, or at least as
	 * long as, the header; REFRESHING pins the header fully open.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** The header moves a third of the finger's way, so pulling feels stiff. */
	private static final int RATIO = 3;

	private LinearLayout headerView;
	private TextView arrowText;
	private ProgressBar progressBar;
	private TextView tipsText;
	private TextView lastUpdateText;
	/**
	 * Full height of the header with zero padding, in pixels; a top padding of minus this value
	 * hides it exactly.
	 */
	private int headerHeight;

	private int state = DONE;
	/**
	 * True while a drag that began with the list at its top is being followed; startY is where
	 * that drag began.
	 */
	private boolean recording;
	private int startY;
	/**
	 * Index of the first visible row, header included, so 0 means the list is scrolled to its top.
	 */
	private int firstItemIndex;
	private boolean showLastUpdate = true;

	private LoadMoreListener refreshListener;
	/**
	 * The caller's scroll listener; the list itself stays registered as the real one.
	 */
	private OnScrollListener outerScrollListener;

	public RTPullListView(Context context) {
		super(context);
		init(context);
	}

	public RTPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RTPullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		headerView = new LinearLayout(context);
		headerView.setOrientation(LinearLayout.HORIZONTAL);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, 0, 0, 0);

		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(24), dp(24));
		iconParams.rightMargin = dp(12);
		arrowText = new TextView(context);
		arrowText.setText("↓");
		arrowText.setGravity(Gravity.CENTER);
		arrowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		arrowText.setTextColor(Color.GRAY);
		headerView.addView(arrowText, iconParams);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		// Same 24dp square and margin as the arrow; updateHeader shows only one of the two at a
		// time.
		headerView.addView(progressBar, new LinearLayout.LayoutParams(iconParams));

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER);
		texts.setPadding(0, dp(10), 0, dp(10));
		tipsText = new TextView(context);
		tipsText.setText("下拉刷新");
		tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tipsText.setTextColor(Color.GRAY);
		texts.addView(tipsText);
		lastUpdateText = new TextView(context);
		lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		lastUpdateText.setTextColor(Color.GRAY);
		lastUpdateText.setText("最近更新: " + now());
		texts.addView(lastUpdateText);
		headerView.addView(texts);

		headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Measured first so the header can start hidden above the list.
		measureHeader();
		setHeaderPadding(-headerHeight);
		// Added as a header that cannot be selected, so it takes list position 0.
		addHeaderView(headerView, null, false);

		// Goes through super because setOnScrollListener is overridden to store the caller's
		// listener; this keeps firstItemIndex current while the caller still gets every event.
		super.setOnScrollListener(this);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private void setHeaderPadding(int top) {
		headerView.setPadding(0, top, 0, 0);
	}

	/** The listener called when a pull is let go far enough. */
	public void setonRefreshListener(LoadMoreListener listener) {
		refreshListener = listener;
	}

	/** Whether the header shows the time of the last refresh under its tip. */
	public void setShowLastUpdate(boolean show) {
		showLastUpdate = show;
		lastUpdateText.setVisibility(show ? View.VISIBLE : View.GONE);
		// Kept so a header that is being pulled or refreshing stays where it is, since measuring
		// resets the padding to zero.
		int padding = headerView.getPaddingTop();
		measureHeader();
		// Remeasured because showing or hiding the time line changes the header's height.
		setHeaderPadding(state == DONE ? -headerHeight : padding);
	}

	/** Measures the header's full height, with no padding. */
	private void measureHeader() {
		// Padding is zeroed so the measured height is the header's own, not shrunk by the hiding
		// padding; callers set the padding again afterwards.
		setHeaderPadding(0);
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
	}

	/** Ends a refresh: the header slides away and the last update time is set to now. */
	public void onRefreshComplete() {
		state = DONE;
		lastUpdateText.setText("最近更新: " + now());
		updateHeader();
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		outerScrollListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a listener the list scrolls like a plain ListView.
		if (refreshListener == null) {
			return super.onTouchEvent(event);
		}
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag is followed only if it starts at the top; a move that reaches the top later
			// starts one from there.
			if (firstItemIndex == 0 && !recording) {
				recording = true;
				startY = y;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!recording && firstItemIndex == 0) {
				recording = true;
				startY = y;
			}
			if (recording && state != REFRESHING) {
				// Example: startY 100, y 250 and a 60px header give pulled 50, state
				// PULL_TO_REFRESH and padding -10, so 50px of header shows; at y 300 pulled is 66,
				// at least 60, so RELEASE_TO_REFRESH with padding 6.
				int pulled = (y - startY) / RATIO;
				if (pulled > 0) {
					int newState = pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					if (newState != state) {
						state = newState;
						updateHeader();
					}
					// the move is kept from the list, so it stays at its top while the header grows
					setHeaderPadding(pulled - headerHeight);
					return true;
				} else if (state != DONE) {
					state = DONE;
					updateHeader();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Letting go past the header height starts a refresh; short of it the header closes. A
			// cancel is handled like a release.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				updateHeader();
				refreshListener.onRefresh();
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				updateHeader();
			}
			// Cleared on every release, so the next drag needs a new start at the top.
			recording = false;
			break;
		}
		return super.onTouchEvent(event);
	}

	private void updateHeader() {
		switch (state) {
		case PULL_TO_REFRESH:
			arrowText.setVisibility(View.VISIBLE);
			arrowText.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("下拉刷新");
			break;
		case RELEASE_TO_REFRESH:
			arrowText.setVisibility(View.VISIBLE);
			// Turned half way round, so the arrow points up while letting go would refresh.
			arrowText.setRotation(180);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("松开刷新");
			break;
		case REFRESHING:
			arrowText.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipsText.setText("正在刷新...");
			// Pins the header fully open for the refresh.
			setHeaderPadding(0);
			break;
		default:
			arrowText.setVisibility(View.VISIBLE);
			arrowText.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("下拉刷新");
			// Hides the header again, whatever padding the drag left.
			setHeaderPadding(-headerHeight);
			break;
		}
		// Keeps the time line in step with showLastUpdate on every redraw.
		lastUpdateText.setVisibility(showLastUpdate ? View.VISIBLE : View.GONE);
	}
}

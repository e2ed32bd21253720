/*
 * Keeps a row of tab titles in step with a ViewPager. setViewPager has to come first, since
 * notifyDataSetChanged reads the pager's adapter to build one TextView per page and then styles
 * them in updateTabStyles. A PageListener on the pager copies the page position and fraction into
 * currentPosition and currentPositionOffset, which onDraw reads to place the indicator, and calls
 * scrollToChild to keep the tab in view. Taps go the other way, through setCurrentItem on the
 * pager.
 */
package com.bc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelor.ViewStyleables;

/**
 * The row of tab titles above a ViewPager: one tab per page, titled with the adapter's page
 * title. A tap on a tab turns the pager to it; when the pager moves, the indicator under the
 * tabs slides with it and the row scrolls to keep the current tab in sight. An underline runs
 * under the whole row and dividers stand between the tabs. With shouldExpand the tabs share the
 * width equally.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Holds one TextView per page in page order, so a child's index is its page position
	 * everywhere below.
	 */
	private final LinearLayout tabsContainer;
	private ViewPager pager;

	/**
	 * Adapter count at the last rebuild; the loops and the guards in scrollToChild, onDraw and
	 * onPageScrolled use it rather than asking the adapter.
	 */
	private int tabCount;
	/**
	 * Page the indicator starts from; the offset below is the fraction, from 0 to 1, of the way to
	 * the next page while the pager is dragged.
	 */
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	/**
	 * Last value passed to scrollTo, so repeated scroll events with the same target skip the call.
	 */
	private int lastScrollX = 0;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	/**
	 * These pixel sizes are set from dp or sp in the constructor and may then be replaced by
	 * attributes.
	 */
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int dividerWidth;
	/**
	 * Margin kept to the left of the current tab when scrolling to it, except for the first tab at
	 * rest.
	 */
	private int scrollOffset;
	/**
	 * 0 means no background is set on the tabs.
	 */
	private int tabBackgroundResId = 0;
	private boolean shouldExpand = false;
	private boolean textAllCaps = true;
	private int tabTextSize;
	private int tabTextColor = 0xFF666666;

	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Fill viewport makes the container at least as wide as the strip, so expanded tabs split
		// the whole width; a ViewGroup skips onDraw unless willNotDraw is cleared, and the
		// indicator is drawn there.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
		underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
		// Converted to pixels here and later applied with COMPLEX_UNIT_PX, so the sp scaling
		// happens only once.
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);

		// Attributes are read after the defaults, which serve as the fallback for any attribute
		// not set.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.PagerSlidingTabStrip, defStyle, 0);
			indicatorColor = a.getColor(ViewStyleables.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
			underlineColor = a.getColor(ViewStyleables.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
			dividerColor = a.getColor(ViewStyleables.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
			indicatorHeight = a.getDimensionPixelSize(ViewStyleables.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
			underlineHeight = a.getDimensionPixelSize(ViewStyleables.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
			dividerPadding = a.getDimensionPixelSize(ViewStyleables.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
			tabPadding = a.getDimensionPixelSize(ViewStyleables.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
			scrollOffset = a.getDimensionPixelSize(ViewStyleables.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
			tabBackgroundResId = a.getResourceId(ViewStyleables.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId);
			shouldExpand = a.getBoolean(ViewStyleables.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
			textAllCaps = a.getBoolean(ViewStyleables.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
			a.recycle();
		}

		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint.setStrokeWidth(dividerWidth);
	}

	/** Binds the strip to a pager whose adapter is already set, and builds the tabs from it. */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		// Old tabs are cleared first, so each child index again matches its page position.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null page title gives an empty tab.
			addTab(i, title == null ? "" : title.toString());
		}
		currentPosition = pager.getCurrentItem();
		updateTabStyles();
		// Child positions read zero until laid out, so the first scroll to the current tab waits
		// for the next layout pass; the listener removes itself so it runs once per rebuild.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				currentPosition = pager.getCurrentItem();
				scrollToChild(currentPosition, 0);
			}
		});
	}

	private void addTab(final int position, String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is fixed per tab; the pager's own change events then move the
				// indicator and recolour the titles.
				pager.setCurrentItem(position);
			}
		});
		tabsContainer.addView(tab, position);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			// With shouldExpand each tab gets width 0 and weight 1, so 4 tabs in a 400px strip get
			// 100px each and lose their side padding; otherwise each tab wraps its text plus
			// tabPadding on both sides.
			LinearLayout.LayoutParams lp = shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			v.setLayoutParams(lp);
			if (tabBackgroundResId != 0) {
				v.setBackgroundResource(tabBackgroundResId);
			}
			v.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				// The current tab's text takes the indicator colour; the other tabs use
				// tabTextColor.
				tab.setTextColor(i == currentPosition ? indicatorColor : tabTextColor);
				tab.setAllCaps(textAllCaps);
			}
		}
	}

	private void scrollToChild(int position, int offset) {
		// No tabs means no child to read a position from.
		if (tabCount == 0) {
			return;
		}
		// Example: tab 2 with left 300 at offset 0 scrolls to 300 minus scrollOffset, leaving the
		// previous tab partly in view; tab 0 at offset 0 scrolls to its own left edge with no
		// margin.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skipped in the layout editor and when there are no tabs, since currentPosition would
		// have no child.
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();

		// the indicator under the current tab, sliding towards the next one while the pager moves
		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Linear blend towards the next tab: with the current tab at 0 to 100, the next at 100 to
		// 250 and offset 0.4, the indicator spans 40 to 160. The last tab has no next tab, so its
		// indicator is drawn under it alone.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		// the underline across the whole row
		rectPaint.setColor(underlineColor);
		// Spans the container's full width, which can be wider than the visible strip, because
		// drawing is in scrolled coordinates.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// the dividers between the tabs
		dividerPaint.setColor(dividerColor);
		// One divider at the right edge of each tab but the last, inset by dividerPadding from top
		// and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		// Tabs exist only after a pager is bound, so restyling waits for one.
		if (pager != null) {
			updateTabStyles();
		}
		requestLayout();
	}

	public void setIndicatorColorResource(int resId) {
		indicatorColor = getResources().getColor(resId);
		// Restyled too because the current tab's text uses the indicator colour.
		if (pager != null) {
			updateTabStyles();
		}
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setUnderlineColorResource(int resId) {
		underlineColor = getResources().getColor(resId);
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setDividerColorResource(int resId) {
		dividerColor = getResources().getColor(resId);
		invalidate();
	}

	/** Follows the pager: moves the indicator and the scroll while it is dragged or settles. */
	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Ignores positions past the tabs built at the last rebuild, as when the adapter grew
			// without notifyDataSetChanged.
			if (position >= tabCount) {
				return;
			}
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// The scroll moves by the same fraction of the current tab's width: offset 0.5 on a
			// 120px tab adds 60px.
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When the pager settles, the row snaps to the current tab with no partial offset.
				scrollToChild(pager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			currentPositionOffset = 0f;
			// Recolours the titles for the new page, which onPageScrolled does not do.
			updateTabStyles();
			invalidate();
		}
	}
}

/*
 * Holds, for each custom view, an array of attribute ids and a set of int constants naming
 * positions in that array. Each index constant belongs to the array sharing its prefix, and its
 * value is the slot of that attribute's id: CircleImageView_border_width is 0, the first id in
 * CircleImageView, and CircleImageView_border_color is 1, the second. Within every array the ids
 * rise in order, and each array's index constants cover every slot from 0 to its length minus one
 * exactly once, so PagerSlidingTabStrip's eleven ids match indexes 0 to 10. An array and its
 * indexes must change together, or an index points at another attribute's id.
 */
package com.velmelor;

/**
 * Attribute ids and attribute indexes of the custom views' styleables.
 */
public final class ViewStyleables {
	public static final int[] CircleImageView = { 2130771970, 2130771971,
			2130771972 };
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_overlay = 2;
	public static final int CircleImageView_border_width = 0;
	/**
	 * Its six indexes are declared alphabetically rather than in slot order, so dtlCaptureTop
	 * comes first yet has slot 5.
	 */
	public static final int[] DragTopLayout = { 2130771973, 2130771974,
			2130771975, 2130771976, 2130771977, 2130771978 };
	public static final int DragTopLayout_dtlCaptureTop = 5;
	public static final int DragTopLayout_dtlCollapseOffset = 0;
	public static final int DragTopLayout_dtlDragContentView = 4;
	public static final int DragTopLayout_dtlOpen = 2;
	public static final int DragTopLayout_dtlOverDrag = 1;
	public static final int DragTopLayout_dtlTopView = 3;
	public static final int[] LoadingDataLaLayout = { 2130771979, 2130771980,
			2130771981, 2130771982, 2130771983 };
	public static final int LoadingDataLaLayout_loadingText = 0;
	public static final int LoadingDataLaLayout_loadingTextColor = 1;
	public static final int LoadingDataLaLayout_noDataImg = 4;
	public static final int LoadingDataLaLayout_noDataText = 2;
	public static final int LoadingDataLaLayout_noDataTextColor = 3;
	public static final int[] PagerSlidingTabStrip = {
			2130771984, 2130771985, 2130771986, 2130771987, 2130771988,
			2130771989, 2130771990, 2130771991, 2130771992, 2130771993,
			2130771994 };
	public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
	public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
	public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
	public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
	public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
	public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
	public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
	public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
	public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
	public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
	public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
	public static final int[] PullToRefresh = { 2130771995, 2130771996,
			2130771997, 2130771998 };
	public static final int PullToRefresh_adapterViewBackground = 0;
	public static final int PullToRefresh_headerBackground = 1;
	public static final int PullToRefresh_headerTextColor = 2;
	public static final int PullToRefresh_mode = 3;
	public static final int[] RoundImageView = { 2130771968, 2130771969 };
	public static final int RoundImageView_borderRadius = 0;
	public static final int RoundImageView_type = 1;
	public static final int[] ShimmerView = { 2130771999 };
	public static final int ShimmerView_reflectionColor = 0;
}

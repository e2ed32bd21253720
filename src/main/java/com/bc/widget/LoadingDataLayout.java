package com.bc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmelor.ViewStyleables;

/**
 * The placeholder a list screen lays over its list: a spinner with "正在加载..." while the first
 * page loads, or a "暂无数据" note (with an optional picture) when there is nothing to show.
 * With neither state on, the layout is gone and the list shows. The texts, their colours and
 * the picture come from the loadingText, loadingTextColor, noDataText, noDataTextColor and
 * noDataImg attributes.
 */
public class LoadingDataLayout extends FrameLayout {

	private LinearLayout loadingPanel;
	private LinearLayout emptyPanel;

	public LoadingDataLayout(Context context) {
		this(context, null);
	}

	public LoadingDataLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingDataLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		String loadingText = null;
		String noDataText = null;
		int loadingTextColor = Color.GRAY;
		int noDataTextColor = Color.GRAY;
		Drawable noDataImg = null;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.LoadingDataLaLayout, defStyle, 0);
			loadingText = a.getString(ViewStyleables.LoadingDataLaLayout_loadingText);
			noDataText = a.getString(ViewStyleables.LoadingDataLaLayout_noDataText);
			loadingTextColor = a.getColor(ViewStyleables.LoadingDataLaLayout_loadingTextColor, loadingTextColor);
			noDataTextColor = a.getColor(ViewStyleables.LoadingDataLaLayout_noDataTextColor, noDataTextColor);
			noDataImg = a.getDrawable(ViewStyleables.LoadingDataLaLayout_noDataImg);
			a.recycle();
		}
		if (loadingText == null) {
			loadingText = "正在加载...";
		}
		if (noDataText == null) {
			noDataText = "暂无数据";
		}

		int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

		loadingPanel = new LinearLayout(context);
		loadingPanel.setOrientation(LinearLayout.VERTICAL);
		loadingPanel.setGravity(Gravity.CENTER);
		loadingPanel.addView(new ProgressBar(context));
		loadingPanel.addView(makeText(context, loadingText, loadingTextColor, gap));
		loadingPanel.setVisibility(View.GONE);
		addView(loadingPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

		emptyPanel = new LinearLayout(context);
		emptyPanel.setOrientation(LinearLayout.VERTICAL);
		emptyPanel.setGravity(Gravity.CENTER);
		if (noDataImg != null) {
			ImageView img = new ImageView(context);
			img.setImageDrawable(noDataImg);
			emptyPanel.addView(img);
		}
		emptyPanel.addView(makeText(context, noDataText, noDataTextColor, gap));
		emptyPanel.setVisibility(View.GONE);
		addView(emptyPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
	}

	private static TextView makeText(Context context, String text, int color, int gap) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		view.setGravity(Gravity.CENTER);
		view.setPadding(gap, gap, gap, gap);
		return view;
	}

	/** Shows the loading state (and the layout), hiding the empty note. */
	public void showLoading() {
		emptyPanel.setVisibility(View.GONE);
		loadingPanel.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
	}

	/** Ends the loading state and hides an empty note left from before: the list shows. */
	public void hideLoading() {
		hideEmpty();
	}

	/** Shows the empty note (and the layout), ending any loading state. */
	public void showEmpty() {
		loadingPanel.setVisibility(View.GONE);
		emptyPanel.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
	}

	/** Hides the empty note and ends any loading state: the layout goes and the list shows. */
	public void hideEmpty() {
		emptyPanel.setVisibility(View.GONE);
		loadingPanel.setVisibility(View.GONE);
		setVisibility(View.GONE);
	}
}

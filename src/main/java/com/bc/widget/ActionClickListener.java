package com.bc.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a repeat tap: onClick hands a tap on to onActionClick unless it comes
 * within MIN_CLICK_DELAY of the last tap that went through. Subclasses put their work in
 * onActionClick; those that override onClick instead take every tap, repeats included.
 */
public class ActionClickListener implements View.OnClickListener {
	/**
	 * Taps closer together than this, in milliseconds, count as one.
	 */
	private static final long MIN_CLICK_DELAY = 800;
	/**
	 * Shared by every listener, so a tap on one button also blocks a quick tap on another. -1 until
	 * the first tap.
	 */
	private static long lastClickTime = -1;

	public ActionClickListener() {
	}

	/**
	 * True when this tap follows the last accepted one too closely; otherwise records this tap as
	 * the last accepted one and returns false.
	 */
	public static boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	@Override
	public void onClick(View v) {
		if (isFastClick()) {
			return;
		}
		onActionClick(v);
	}

	/**
	 * Does the tap's work; empty here.
	 */
	public void onActionClick(View v) {
	}
}

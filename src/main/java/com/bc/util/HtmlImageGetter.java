/*
 * Supplies images for Html rendering. Each request returns a screen-sized PlaceholderDrawable at
 * once and starts an ImageLoadTask. That task downloads the real image, scales it using
 * computeBounds, puts it into the placeholder and asks view to relayout.
 */
package com.bc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Display;
import android.view.View;

import java.util.Locale;

public class HtmlImageGetter implements Html.ImageGetter {

	Context context;
	View view;

	public HtmlImageGetter(Context ctx, View view) {

		this.context = ctx;
		this.view = view;
	}


	@SuppressLint("NewApi")
	public Rect computeBounds(Context context) {
		// context must be an Activity. The box is the screen width by three quarters of it, so
		// 1080 wide gives 1080×810.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();

		Point size = new Point();

		display.getSize(size);

		return new Rect(0, 0, size.x, 3 * size.x / 4);
	}

	/**
	 * Get the Drawable from URL
	 */
	@Override
	public Drawable getDrawable(String urlString) {
		// Create ImageLoadTask and execute

		PlaceholderDrawable d = new PlaceholderDrawable(context);

		// A source that does not start with http after trimming, in any letter case, is treated as
		// relative and gets a fixed host prefix.
		if (!urlString.trim().toLowerCase(Locale.getDefault()).startsWith("http")) {
			urlString = "http://contest.example" + urlString;
		}

		new ImageLoadTask(this, d).execute(new String[]{urlString});

		// (async) return PlaceholderDrawable. Hope the task will be completed
		// before the onDraw-call.
		return d;
	}

}

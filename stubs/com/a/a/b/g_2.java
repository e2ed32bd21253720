package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the obfuscated image loader: hands on to Universal Image Loader's ImageLoader.
 */
public final class g_2 {
	private static final g_2 instance = new g_2();

	/** getInstance */
	public static g_2 a() {
		return instance;
	}

	/** init */
	public void a(h configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** displayImage into a view */
	public void a(String uri, ImageView view) {
		ImageLoader.getInstance().displayImage(uri, view);
	}

	/** displayImage into a view's wrapper */
	public void a(String uri, com.a.a.b.e.b_2 aware) {
		ImageLoader.getInstance().displayImage(uri, aware);
	}
}

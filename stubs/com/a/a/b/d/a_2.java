package com.a.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Stand-in for the obfuscated image loader's downloader: Universal Image Loader's
 * BaseImageDownloader with connect and read timeouts.
 */
public class a_2 extends BaseImageDownloader {
	public a_2(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}
}

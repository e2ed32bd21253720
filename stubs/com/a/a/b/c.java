package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the obfuscated image loader's display options: holds Universal Image Loader's
 * DisplayImageOptions.
 */
public final class c {
	final DisplayImageOptions options;

	c(DisplayImageOptions options) {
		this.options = options;
	}
}

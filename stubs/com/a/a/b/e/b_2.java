package com.a.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Stand-in for the obfuscated image loader's view wrapper: Universal Image Loader's ImageViewAware.
 */
public class b_2 extends ImageViewAware {
	public b_2(ImageView view, boolean checkActualViewSize) {
		super(view, checkActualViewSize);
	}
}

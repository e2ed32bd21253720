package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Stand-in for the obfuscated image loader's display options builder: hands on to Universal Image
 * Loader's DisplayImageOptions.Builder.
 */
public final class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** showImageOnLoading */
	public f_2 a(int drawable) {
		builder.showImageOnLoading(drawable);
		return this;
	}

	/** showImageOnFail */
	public f_2 b(int drawable) {
		builder.showImageOnFail(drawable);
		return this;
	}

	/** preProcessor */
	public f_2 a(final com.a.a.b.g.a_2 processor) {
		builder.preProcessor(new BitmapProcessor() {
			@Override
			public Bitmap process(Bitmap bitmap) {
				return processor.a(bitmap);
			}
		});
		return this;
	}

	/** cacheInMemory */
	public f_2 a(boolean value) {
		builder.cacheInMemory(value);
		return this;
	}

	/** cacheOnDisk */
	public f_2 b(boolean value) {
		builder.cacheOnDisk(value);
		return this;
	}

	/** considerExifParams */
	public f_2 c(boolean value) {
		builder.considerExifParams(value);
		return this;
	}

	/** build */
	public c a() {
		return new c(builder.build());
	}
}

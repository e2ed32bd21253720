package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Stand-in for the obfuscated image loader's configuration builder: hands on to Universal Image
 * Loader's ImageLoaderConfiguration.Builder.
 */
public final class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** threadPoolSize */
	public j a(int size) {
		builder.threadPoolSize(size);
		return this;
	}

	/** threadPriority */
	public j b(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** memoryCacheSize */
	public j c(int size) {
		builder.memoryCacheSize(size);
		return this;
	}

	/** tasksProcessingOrder */
	public j a(com.a.a.b.a.h order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	/** defaultDisplayImageOptions */
	public j a(c options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	/** imageDownloader */
	public j a(com.a.a.b.d.a_2 downloader) {
		builder.imageDownloader(downloader);
		return this;
	}

	/** writeDebugLogs */
	public j b() {
		builder.writeDebugLogs();
		return this;
	}

	/** build */
	public h c() {
		return new h(builder.build());
	}
}

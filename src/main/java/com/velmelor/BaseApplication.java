/*
 * Sets up process-wide state before any activity starts. It initializes BaseActivity2 with the
 * application context, configures the shared ImageLoader, and stores the ActivityStack instance
 * that getAppHelper returns. getAppHelper returns null until onCreate has run.
 */
package com.velmelor;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseApplication extends Application
{
	private ActivityStack appHelper = null;

	public ActivityStack getAppHelper()
	{
		return appHelper;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		BaseActivity2.getInstance().init(getApplicationContext());

		// 3 loader threads; a 2097152-byte (2 MiB) memory cache; LIFO loads the most recently
		// requested image first; only one size per image is kept in memory; def is shown while
		// loading and on failure; downloads use a 5000 ms connect timeout and a 30000 ms read
		// timeout.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration
				config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(
						getApplicationContext())
						.threadPoolSize(3)
						.threadPriority(3)
						.denyCacheImageMultipleSizesInMemory()
						.memoryCacheSize(2097152)
						.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
						.defaultDisplayImageOptions(
								new DisplayImageOptions.Builder()
										.showImageOnLoading(R.drawable.def)
										.showImageOnFail(R.drawable.def)
										.preProcessor(
												new IdentityBitmapProcessor(
														this))
										.cacheInMemory(true)
										.cacheOnDisk(true)
										.considerExifParams(true)
										.build())
						.imageDownloader(
								new com.nostra13.universalimageloader.core.download.BaseImageDownloader(
										getApplicationContext(),
										5000, 30000))
						.writeDebugLogs().build();
		// Set here because Application.onCreate runs before any activity in the process, and the
		// activities call ImageLoader.getInstance().displayImage(...) directly.
		ImageLoader.getInstance().init(config);

		appHelper = ActivityStack.getInstance();
	}

	/**
	 * onLowMemory and onTerminate only delegate to the superclass.
	 */
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}
}

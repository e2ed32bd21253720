package com.velmelor;

import android.app.Application;

import com.a.a.b.f_2;
import com.a.a.b.g_2;

public class BaseApplication extends Application
{
	private ActivityStack appHelper = null;

	/**
	 * Returns null until onCreate has run.
	 */
	public ActivityStack getAppHelper()
	{
		return appHelper;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Runs with the application context before the configuration below is built.
		BaseActivity2.getInstance().init(getApplicationContext());

		com.a.a.b.h
				config = new com.a.a.b.j(
						getApplicationContext())
						.a(3)
						.b(3)
						.a()
						.c(2097152)
						.a(com.a.a.b.a.h.LIFO)
						.a(
								new f_2()
										.a(R.drawable.def)
										.b(R.drawable.def)
										.a(
												new IdentityBitmapProcessor(
														this))
										.a(true)
										.b(true)
										.c(true)
										.a())
						.a(
								new com.a.a.b.d.a_2(
										getApplicationContext(),
										5000, 30000))
						.b().c();
		// Set here because Application.onCreate runs before any activity in the process, and the
		// activities call g_2.a().a(...) directly.
		g_2.a().a(config);

		appHelper = ActivityStack.getInstance();
	}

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

/*
 * Installs a process-wide handler for uncaught exceptions as a lazily made singleton, and init
 * must run first so that the context is set and the handler registered. On a crash the work goes
 * to an ExceptionHandlerThread while the crashing thread waits three seconds and then kills its
 * own process.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's crash handler, started by BaseApplication: an uncaught exception closes the open
 * activities, is logged with the device's details and ends the process after a short notice.
 */
public class BaseActivity2 implements Thread.UncaughtExceptionHandler {

	private static BaseActivity2 instance;
	Context context;

	private BaseActivity2() {
	}

	public static synchronized BaseActivity2 getInstance() {
		if (instance == null)
			instance = new BaseActivity2();
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		new ExceptionHandlerThread(this, error).start();
		try {
			// The wait gives the started thread time to run before the process ends, and an
			// interrupt only logs and cuts it short.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			Log.e("Crash", e.toString());
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	void prepareExit(Context context) {
		ActivityStack stack = ActivityStack.getInstance();
		// The loop ends only once getTopActivity returns null.
		for (Activity top = stack.getTopActivity(); top != null; top = stack.getTopActivity())
			stack.finishActivity(top);
	}

	static String buildMessage(BaseActivity2 handler, Throwable error) {
		StringWriter trace = new StringWriter();
		error.printStackTrace(new PrintWriter(trace));
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + "\n"
				+ trace;
	}

	static void showMessage(BaseActivity2 handler, String message) {
		Log.e("Crash", message);
		new ErrorToastThread(handler).start();
	}
}

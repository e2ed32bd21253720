package com.baidu.mobstat;

import android.content.Context;

/**
 * Plain stand-in for the usage statistics service: every call, under its obfuscated or its real
 * name, does nothing.
 */
public final class StatService {
	/** setSessionTimeOut */
	public static void b(int seconds) {
	}

	/** setLogSenderDelayed */
	public static void a(int seconds) {
	}

	/** setSendLogStrategy */
	public static void a(Context context, SendStrategyEnum strategy, int hours, boolean wifiOnly) {
	}

	/** setDebugOn */
	public static void a(boolean on) {
	}

	/** onResume */
	public static void a(Context context) {
	}

	/** onPause */
	public static void b(Context context) {
	}

	/** onPageStart */
	public static void a(Context context, String page) {
	}

	/** onPageEnd */
	public static void b(Context context, String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String page) {
	}

	public static void onPageEnd(Context context, String page) {
	}
}

package com.bc.util;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * Starts the push service and keeps, in SharedPrefs, whether this device's push channel has been
 * registered with the app server.
 */
public class PushHelper {

	private static final String BIND_FLAG = "pushbind";

	/**
	 * The bind result comes back to MyPushMessageReceiver.onBind.
	 */
	public static void startPush(Context context) {
		PushManager.startWork(context, 0, "YOUR_BAIDU_PUSH_API_KEY");
	}

	public static boolean isBound(Context context) {
		return (Boolean) SharedPrefs.get(context, BIND_FLAG, Boolean.FALSE);
	}

	public static void setBindFlag(Context context, boolean bound) {
		SharedPrefs.put(context, BIND_FLAG, bound);
	}
}

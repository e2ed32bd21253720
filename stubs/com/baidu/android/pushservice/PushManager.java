package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the push service: startWork answers at once with a successful bind, sent to
 * the app's registered PushMessageReceiver as a broadcast. Nothing is ever pushed.
 */
public final class PushManager {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

	public static void startWork(Context context, int loginType, String apiKey) {
		String device = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		Intent intent = new Intent(ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", 0);
		intent.putExtra("app_id", Integer.toHexString(apiKey.hashCode()));
		intent.putExtra("user_id", Integer.toHexString((apiKey + device).hashCode()));
		intent.putExtra("channel_id", Integer.toHexString((context.getPackageName() + device).hashCode()));
		intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
		context.sendBroadcast(intent);
	}
}

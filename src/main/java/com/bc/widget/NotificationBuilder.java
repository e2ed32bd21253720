package com.bc.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts a status bar notification for a pushed message; tapping it opens the given Intent.
 * On Android 8 and later the notifications go to the "消息" channel, created on first use.
 */
public class NotificationBuilder {

	static final String CHANNEL_ID = "messages";
	static final String CHANNEL_NAME = "消息";

	private Context context;

	public NotificationBuilder(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Each notification gets its own id, so a new one does not replace an older one.
	 */
	public void showNotification(String title, String desc, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager == null)
			return;

		int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23)
			flags |= PendingIntent.FLAG_IMMUTABLE;
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			if (manager.getNotificationChannel(CHANNEL_ID) == null) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
						NotificationManager.IMPORTANCE_DEFAULT));
			}
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
			builder.setDefaults(Notification.DEFAULT_ALL);
		}
		builder.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(title)
				.setContentText(desc)
				.setTicker(title)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(contentIntent)
				.setAutoCancel(true);

		if (Build.VERSION.SDK_INT >= 16)
			manager.notify(id, builder.build());
		else
			manager.notify(id, builder.getNotification());
	}
}

/*
 * Reacts to DownloadManager broadcasts. When a download completes, it looks up the file name,
 * shows a success or failure toast, and opens the package installer view for ".apk" files. When
 * the download notification is clicked, it logs the status of every download and removes failed
 * ones.
 */
package com.velmelor;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

@SuppressLint("NewApi")
public class CustomReceiver extends BroadcastReceiver {

	/**
	 * Returns the last path segment of the local file, for example "/a/b/app.apk" gives "app.apk".
	 * It returns null when no row matches the id or when the download failed; a failed download is
	 * removed before returning.
	 */
	private String queryFileName(Context context, long downloadId) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		String filename = null;
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cur = downloadManager.query(query);
		if (cur.moveToNext()) {
			int index = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);

			if (cur.getInt(index) == DownloadManager.STATUS_FAILED) {
				// 下载失败,移除下载任务和文件
				downloadManager.remove(downloadId);
				cur.close();
				return filename;
			}
			filename = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

		}
		cur.close();

		if (filename != null && !filename.isEmpty()) {
			// With no "/" present, lastIndexOf gives -1, so the whole name is kept.
			filename = filename.substring(filename.lastIndexOf("/") + 1);
		}
		return filename;
	}

	/**
	 * Walks every download the manager knows about, logs each status, and removes any download
	 * that failed.
	 */
	private void logDownloadStatuses(Context context) {
		DownloadManager downloadMgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor cursor = downloadMgr.query(new DownloadManager.Query());

		while (cursor.moveToNext()) {
			int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int status = cursor.getInt(index);
			String a = "";
			switch (status) {
			case (DownloadManager.STATUS_FAILED):
				a = "STATUS_FAILED";
				Log.v("down", a);

				long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
				downloadMgr.remove(id);
				break;
			case (DownloadManager.STATUS_PAUSED):
				a = "STATUS_PAUSED";
				Log.v("down", a);
				break;
			case (DownloadManager.STATUS_PENDING):
				a = "STATUS_PENDING";
				Log.v("down", a);
				break;
			case (DownloadManager.STATUS_RUNNING):
				a = "STATUS_RUNNING";
				
				Log.v("down", a);
				break;
			case (DownloadManager.STATUS_SUCCESSFUL):
				a = "下载完成";

				Log.v("down", a);
				break;
			}
		}
		cursor.close();
	}

	private Uri getDownloadUri(Context context, long id) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		return downloadManager.getUriForDownloadedFile(id);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An action other than the two handled below is only logged.
		Log.d("CustomReceiver", intent.getAction());
		if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// 取得下载的id，以便知道哪个文件下载完成了
			long downid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// A missing id extra defaults to -1, which matches no row, so the failure toast is
			// shown.
			String filename = queryFileName(context, downid);
			if (filename != null) {
				Toast.makeText(context, filename + "下载完成！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
			}

			// The extension check ignores case, so ".APK" also triggers the installer.
			if (filename != null && filename.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
				Intent fileIntent = new Intent(Intent.ACTION_VIEW);
				fileIntent.setDataAndType(getDownloadUri(context, downid), "application/vnd.android.package-archive");
				// A receiver has no activity task of its own, so the installer must be started in
				// a new task.
				fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(fileIntent);
			}

		} else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

			long downid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

			logDownloadStatuses(context);
		}
	}
}

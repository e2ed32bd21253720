package com.bc.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * Tells the user how a download ended, as the download receiver does: the file's name and
 * "下载完成！", or "下载失败！" when there is no file.
 */
class DownloadResultNotice implements Runnable {

	final Context context;
	final File file;

	DownloadResultNotice(Context context, File file) {
		this.context = context;
		this.file = file;
	}

	@Override
	public void run() {
		if (file != null) {
			Toast.makeText(context, file.getName() + "下载完成！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
		}
	}
}

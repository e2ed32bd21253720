package com.bc.util;

import android.util.Log;

import java.io.File;

/**
 * Runs one FileDownloader download off the main thread and posts its result to the downloader's
 * Handler.
 */
class DownloadWorker implements Runnable {

	final FileDownloader downloader;
	final String name;

	DownloadWorker(FileDownloader downloader, String name) {
		this.downloader = downloader;
		this.name = name;
	}

	@Override
	public void run() {
		File file = null;
		try {
			file = downloader.fetch(name);
		} catch (Exception e) {
			Log.e("FileDownloader", "download failed: " + e.getMessage());
		}
		downloader.handler.post(new DownloadResultNotice(downloader.context, file));
	}
}

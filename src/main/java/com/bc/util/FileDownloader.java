package com.bc.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

/**
 * Hands one file to Android's DownloadManager: a request for the url (a url without a host, a
 * path such as "/upload/a.doc", is taken from the files host), titled and saved by the given
 * name, with the url's extension added when the name has none, in the app's download folder
 * (getExternalFilesDir(Download)). When it ends, the download manager broadcasts
 * ACTION_DOWNLOAD_COMPLETE and CustomReceiver tells the user.
 */
public class FileDownloader {

	static final String FILES_HOST = "http://files.example";

	final Context context;
	final String url;

	public FileDownloader(Context context, Handler handler, String url) {
		this.context = context.getApplicationContext();
		this.url = url;
	}

	public void enqueueDownload(String name) {
		download(name);
	}

	public void download(String name) {
		String address = url == null ? "" : url.trim();
		if (!address.startsWith("http://") && !address.startsWith("https://"))
			address = FILES_HOST + (address.startsWith("/") ? "" : "/") + address;
		Uri source = Uri.parse(Uri.encode(address, "@#&=*+-_.,:!?()/~'%;$"));
		String fileName = (name == null || name.trim().length() == 0)
				? new File(source.getPath()).getName() : name.trim();
		fileName = fileName.replace('/', '_').replace('\\', '_');
		String extension = FileUtils.getFileExtension(source.getPath());
		if (FileUtils.getFileExtension(fileName).length() == 0 && extension.length() > 0)
			fileName = fileName + "." + extension;
		DownloadManager.Request request = new DownloadManager.Request(source);
		request.setTitle(fileName);
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}

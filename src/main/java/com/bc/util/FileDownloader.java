package com.bc.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one file by HTTP into the app's download folder (getExternalFilesDir(Download), or
 * files/Download when there is no external storage) in the background, then tells the user
 * through the Handler's thread whether it worked. A url without a host (a path such as
 * "/upload/a.doc") is taken from the files host. The saved file is called by the given name, with
 * the url's extension added when the name has none.
 */
public class FileDownloader {

	static final String FILES_HOST = "http://files.example";

	// enqueueDownload 的下载依次进行
	private static final ExecutorService queue = Executors.newSingleThreadExecutor();

	final Context context;
	final Handler handler;
	final String url;

	public FileDownloader(Context context, Handler handler, String url) {
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.url = url;
	}

	/**
	 * Queues the download behind any other queued one.
	 */
	public void enqueueDownload(String name) {
		queue.execute(new DownloadWorker(this, name));
	}

	/**
	 * Starts the download at once, beside any queued one.
	 */
	public void download(String name) {
		new Thread(new DownloadWorker(this, name)).start();
	}

	public File getDownloadDir() {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null)
			dir = new File(context.getFilesDir(), "Download");
		dir.mkdirs();
		return dir;
	}

	/**
	 * The file that download(name) writes.
	 */
	public File getTargetFile(String name) {
		String fileName = (name == null || name.trim().length() == 0)
				? new File(Uri.parse(getFullUrl()).getPath()).getName() : name.trim();
		fileName = fileName.replace('/', '_').replace('\\', '_');
		String extension = FileUtils.getFileExtension(Uri.parse(getFullUrl()).getPath());
		if (FileUtils.getFileExtension(fileName).length() == 0 && extension.length() > 0)
			fileName = fileName + "." + extension;
		return new File(getDownloadDir(), fileName);
	}

	String getFullUrl() {
		String address = url == null ? "" : url.trim();
		if (!address.startsWith("http://") && !address.startsWith("https://"))
			address = FILES_HOST + (address.startsWith("/") ? "" : "/") + address;
		return address;
	}

	/**
	 * Runs on the worker thread: fetches the url into the target file and returns it.
	 */
	File fetch(String name) throws IOException {
		File target = getTargetFile(name);
		File part = new File(target.getPath() + ".part");
		HttpURLConnection connection = (HttpURLConnection) new URL(
				Uri.encode(getFullUrl(), "@#&=*+-_.,:!?()/~'%;$")).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		InputStream in = null;
		OutputStream out = null;
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + getFullUrl());
			in = connection.getInputStream();
			out = new FileOutputStream(part);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1)
				out.write(buffer, 0, count);
		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
			connection.disconnect();
		}
		if (target.exists())
			target.delete();
		if (!part.renameTo(target))
			throw new IOException("cannot write " + target);
		return target;
	}
}

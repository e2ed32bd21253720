/*
 * Runs FileLister.loadInto for one category on an AsyncTask worker thread, collecting into
 * results. onPostExecute then passes that list and the requestId to the listener on the UI thread.
 */
package com.bc.filelist;

import android.os.AsyncTask;

import com.bc.bean.FileInfo;

import java.util.ArrayList;

class LoadFilesTask extends AsyncTask<String, Object, String> {
    final FileLister lister;

	final FileListCallback listener;

	final int requestId;

    final FileCategory category;

    /**
     * Filled in the background and handed as-is to the listener once the task finishes.
     */
    ArrayList<FileInfo> results;

    LoadFilesTask(FileLister lister, FileListCallback listener, int requestId, FileCategory category) {
		this.results = new ArrayList<FileInfo>();
		this.lister = lister;
		this.listener = listener;
		this.requestId = requestId;
		this.category = category;
	}

	/**
	 * Returns "ok" after filling results; that value reaches deliverResult, but only results and
	 * requestId are passed on.
	 */
	protected String loadFiles(final String... params) {
        this.lister.loadInto(category, results);
		return "ok";
	}

	protected void deliverResult(String result) {
		this.listener.onResult(results, requestId);
	}

	@Override
	protected String doInBackground(String... params) {
		return this.loadFiles(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.deliverResult(result);
	}

}

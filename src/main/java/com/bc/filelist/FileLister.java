/*
 * Lists the files of one category. FileDatabase.query returns a cursor ordered by the sorter's
 * current key, and each row's path becomes a FileInfo through FileUtils. load runs this on a
 * LoadFilesTask, which reports through the callback.
 */
package com.bc.filelist;

import android.content.Context;
import android.database.Cursor;

import com.bc.bean.FileInfo;
import com.bc.util.FileUtils;

import java.util.ArrayList;

public class FileLister {
    private FileDatabase grouped;
	private FileSorter sorter;

	public FileLister(Context context, FileSorter sorter) {
	    this.grouped = new FileDatabase(context);
		this.sorter = sorter;
	}

	/**
	 * Reads the path from column index 1; a null or empty cursor yields null, which loadInto
	 * skips.
	 */
	private FileInfo toFileInfo(Cursor item) {
		if (item == null)
			return null;
		if (item.getCount() == 0)
			return null;
		String path = item.getString(1);
		return FileUtils.getFileInfo(path);
	}

	/**
	 * Appends to result without clearing it; it runs on the task's background thread.
	 */
	final void loadInto(FileCategory category, ArrayList<FileInfo> result) {
        Cursor cursor = grouped.query(category, sorter.getSortKey());
		try {
		if (cursor.moveToFirst()) {
			do {
				FileInfo mi = toFileInfo(cursor);
				if (mi != null) {
					result.add(mi);
				}

			} while (cursor.moveToNext());
		}
		} finally {
			// Closing in finally releases the cursor even if a row conversion throws.
			cursor.close();
		}
	}

	public void load(FileCategory category, int requestId,
			FileListCallback listener) {
		// Each call makes a new task, since an AsyncTask instance can run only once.
		LoadFilesTask loadingTask = new LoadFilesTask(this, listener,
				requestId, category);
		loadingTask.execute("list");
	}

}

/*
 * Receiver for LoadFilesTask results; onResult is called from onPostExecute, on the UI thread,
 * with the requestId given to FileLister.load.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;

import java.util.List;

public interface FileListCallback {
	public void onResult(List<FileInfo> files, int requestId);
}

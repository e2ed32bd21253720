/*
 * Implementers learn that FileSelectorView has just reloaded and redrawn the list.
 */
package com.bc.widget.filepicker;

/**
 * 目录改变时调用这个方法，用于响应改变
 *
 */
public interface DirectoryChangedListener {

	void onDirectoryChanged();
}

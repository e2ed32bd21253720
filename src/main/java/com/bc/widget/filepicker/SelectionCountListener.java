package com.bc.widget.filepicker;

/**
 * Receives the same count the hit bar shows, after the bar is updated.
 */
public interface SelectionCountListener {

	/**
	 * 选择数目改变后调用这个方法
	 * @param count 选择文件数目
	 */
	void onSelectionCountChanged(int count);
}

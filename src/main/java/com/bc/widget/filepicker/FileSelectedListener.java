package com.bc.widget.filepicker;

/**
 * Called only in single select mode, when a file row is tapped.
 */
public interface FileSelectedListener {

	/**
	 * 选择了一个文件后调用这个方法，文件路径作为参数传递给了这个方法
	 * @param fileName 选择文件的文件路径
	 */
	void onFileSelected(String fileName);
}

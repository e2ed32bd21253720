/*
 * Decides whether a file extension passes the current filter. It picks an extension array from the
 * static FileSelectorView.filterType and looks for an exact, case-sensitive match. Types 1 to 4
 * use the built-in image, text, audio and video arrays; every other type, including -1 and 10,
 * uses customExtensions. A null extension is always rejected.
 */
package com.bc.widget.filepicker;

import java.io.Serializable;

public class FileTypeFilter implements Serializable {

	/**
	 * 图像文件扩展数组
	 */
	public static final String[] imageExtensions = new String[]{
			"png", "jpg", "bmp"};

	/**
	 * 文本文件扩展数组
	 */
	public static final String[] textExtensions = new String[]{"txt", "c", "cpp", "java", "xml"};
	/**
	 * 音频文件扩展数组
	 */
	public static final String[] audioExtensions = new String[]{"mp3", "m4a"};
	/**
	 * 视频文件扩展数组
	 */
	public static final String[] videoExtensions = new String[]{"mp4", "avi", "flv"};


	public static boolean isAllowedExtension(String extension) {
		if (extension != null) {
			String[] extensions = null;

			switch (FileSelectorView.filterType) {
				case 1:
					extensions = imageExtensions;
					break;
				case 2:
					extensions = textExtensions;
					break;
				case 3:
					extensions = audioExtensions;
					break;
				case 4:
					extensions = videoExtensions;
					break;
				default:
					extensions = FileSelectorView.customExtensions;
					break;
			}

			for (String extension1 : extensions) {
				if (extension1.equals(extension)) {
					return true;
				}
			}

			return false;
		}

		return false;
	}
}

package com.bc.util;

import com.bc.bean.FileInfo;

import java.io.File;

/**
 * File name helpers and the FileInfo of a path on disk. The type of a file is its extension in
 * lower case, without the dot ("" when it has none).
 */
public class FileUtils {

	/**
	 * The text after the last dot of the name, e.g. "doc" for "plan.v2.doc"; "" when there is none.
	 */
	public static String getFileExtension(String fileName) {
		if (fileName == null)
			return "";
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		if (dot <= 0 || dot == name.length() - 1)
			return "";
		return name.substring(dot + 1);
	}

	/**
	 * The name without its last extension, e.g. "plan.v2" for "plan.v2.doc".
	 */
	public static String getFileNameWithoutExtension(String fileName) {
		if (fileName == null)
			return "";
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		if (dot <= 0)
			return name;
		return name.substring(0, dot);
	}

	/**
	 * Reads name, size, date and kind of the file at path; null when it does not exist.
	 */
	public static FileInfo getFileInfo(String path) {
		if (path == null)
			return null;
		File file = new File(path);
		if (!file.exists())
			return null;
		FileInfo info = new FileInfo();
		info.setFilePath(file.getAbsolutePath());
		info.setName(file.getName());
		info.setIsDir(file.isDirectory());
		info.setSize(file.isDirectory() ? 0 : file.length());
		info.setModifiedDate(file.lastModified());
		info.setType(file.isDirectory() ? "" : getFileExtension(file.getName()).toLowerCase());
		return info;
	}
}

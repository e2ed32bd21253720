package com.bc.widget.filepicker;

import com.bc.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * File kinds and directory listings for the file selector. A listing is a list of row maps with
 * "name", "path", "icon" (drawable id of FileSelectorView.theme), "type" (10 folder, 20 file,
 * 30 the row that goes up, whose path is the listed directory itself) and "select" (10010
 * unchecked, 10000 no checkbox), as FileListAdapter and ItemClickListener read them.
 */
public class FileTypeUtil {

	/**
	 * The type of a file: its extension in lower case, e.g. "docx" for "/sdcard/Plan.DOCX".
	 */
	public static String getFileType(String path) {
		return FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
	}

	/**
	 * The directory that holds path; path itself when it has none (the root).
	 */
	public static String getParentPath(String path) {
		String parent = new File(path).getParent();
		return parent == null ? path : parent;
	}

	/**
	 * Lists a directory with FileSelectorView's settings: the row that goes up (except at its root
	 * path), then the folders, then the files (when showFiles) that pass the filter, each group
	 * by name. Hidden entries are left out unless showHiddenFiles.
	 *
	 * @throws IllegalArgumentException when the directory cannot be read
	 */
	public static ArrayList listDirectory(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files == null)
			throw new IllegalArgumentException("cannot list " + path);

		ArrayList folders = new ArrayList();
		ArrayList others = new ArrayList();
		for (File file : files) {
			if (file.isHidden() && !FileSelectorView.showHiddenFiles)
				continue;
			if (file.isDirectory()) {
				folders.add(newItem(file.getName(), file.getAbsolutePath(),
						FileSelectorView.theme.folderIcon, 10, 10000));
			} else if (FileSelectorView.showFiles && isShown(getFileType(file.getName()))) {
				others.add(newItem(file.getName(), file.getAbsolutePath(),
						getIcon(getFileType(file.getName())), 20, 10010));
			}
		}
		NameComparator comparator = new NameComparator();
		Collections.sort(folders, comparator);
		Collections.sort(others, comparator);

		ArrayList items = new ArrayList();
		if (dir.getParent() != null && !isRoot(dir)) {
			items.add(newItem("..", dir.getAbsolutePath(), FileSelectorView.theme.folderOpenIcon,
					30, 10000));
		}
		items.addAll(folders);
		items.addAll(others);
		return items;
	}

	private static boolean isRoot(File dir) {
		if (FileSelectorView.rootPath == null)
			return false;
		return new File(FileSelectorView.rootPath).getAbsolutePath().equals(dir.getAbsolutePath());
	}

	/**
	 * filterType -1 shows every file; any other type goes through FileTypeFilter.
	 */
	private static boolean isShown(String extension) {
		if (FileSelectorView.filterType == -1)
			return true;
		return FileTypeFilter.isAllowedExtension(extension);
	}

	private static int getIcon(String extension) {
		ThemeConfig theme = FileSelectorView.theme;
		if (contains(FileTypeFilter.imageExtensions, extension))
			return theme.imageIcon;
		if (contains(FileTypeFilter.audioExtensions, extension))
			return theme.audioIcon;
		if (contains(FileTypeFilter.videoExtensions, extension))
			return theme.videoIcon;
		if (contains(FileTypeFilter.textExtensions, extension))
			return theme.documentIcon;
		return theme.fileIcon;
	}

	private static boolean contains(String[] extensions, String extension) {
		for (String item : extensions) {
			if (item.equals(extension))
				return true;
		}
		return false;
	}

	private static HashMap newItem(String name, String path, int icon, int type, int select) {
		HashMap item = new HashMap();
		item.put("name", name);
		item.put("path", path);
		item.put("icon", icon);
		item.put("type", type);
		item.put("select", select);
		return item;
	}
}

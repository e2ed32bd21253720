package com.bc.filelist;

import com.bc.util.FileUtils;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the files of a storage walk as FileDatabase's query orders its rows: by name, size
 * (small first), date (new first) or type.
 */
class ScanOrder implements Comparator<File> {
	final SortKey sortKey;

	ScanOrder(SortKey sortKey) {
		this.sortKey = sortKey;
	}

	@Override
	public int compare(File x, File y) {
		switch (sortKey) {
			case size:
				return Long.valueOf(x.length()).compareTo(y.length());
			case date:
				return Long.valueOf(y.lastModified()).compareTo(x.lastModified());
			case type:
				int order = FileUtils.getFileExtension(x.getName()).compareToIgnoreCase(
						FileUtils.getFileExtension(y.getName()));
				if (order != 0)
					return order;
			default:
				return x.getName().compareToIgnoreCase(y.getName());
		}
	}
}

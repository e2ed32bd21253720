/*
 * Base comparator for FileInfo lists. compare casts both arguments and delegates to
 * compareWithFolders, which passes only same-kind pairs (both directories or both not) to the
 * subclass's compareItems.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;

import java.util.Comparator;

abstract class BaseFileComparator implements Comparator {
	final FileSorter sorter;

	BaseFileComparator(FileSorter sorter) {
		this.sorter = sorter;
	}

	abstract protected int compareItems(FileInfo x, FileInfo y);

	/**
	 * A pair with one directory and one non-directory is ordered only by IsDir and
	 * sorter.foldersFirst, which is read on every call.
	 */
	public int compareWithFolders(FileInfo x, FileInfo y) {
        int val = x.IsDir == y.IsDir ? compareItems(x, y)
                : this.sorter.foldersFirst ? x.IsDir ? 1 : -1
                : x.IsDir ? -1 : 1;
        return val;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return this.compareWithFolders((FileInfo) lhs, (FileInfo) rhs);
	}

}

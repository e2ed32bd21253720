/*
 * Orders FileInfo entries by name alphabetically, ignoring case.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;

class NameComparator extends BaseFileComparator {
	final FileSorter sorter;

	NameComparator(FileSorter sorter) {
		super(sorter);
		this.sorter = sorter;
	}

	@Override
	public int compareItems(FileInfo x, FileInfo y) {
		// Names that differ only in case, such as "Readme" and "README", compare as 0.
		return x.getName().compareToIgnoreCase(y.getName());
	}

}

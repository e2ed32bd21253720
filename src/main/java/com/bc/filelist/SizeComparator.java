/*
 * Orders FileInfo entries by size, smallest first.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;

class SizeComparator extends BaseFileComparator {
	final FileSorter sorter;

	SizeComparator(FileSorter sorter) {
		super(sorter);
		this.sorter = sorter;
	}

	@Override
	public int compareItems(FileInfo x, FileInfo y) {
		// x of 10 and y of 3 give sign(7)=1, so the larger entry sorts after the smaller.
		return this.sorter.sign(x.getSize() - y.getSize());
	}

}

/*
 * Orders FileInfo entries by ModifiedDate, newest first.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;

class DateComparator extends BaseFileComparator {
	final FileSorter sorter;

	DateComparator(FileSorter sorter) {
		super(sorter);
		this.sorter = sorter;
	}

	@Override
	public int compareItems(FileInfo x, FileInfo y) {
		// The reversed subtraction puts later dates first: x=100 and y=200 give sign(100)=1, so x
		// sorts after y. sign also keeps the long difference from being truncated to int.
		return this.sorter.sign(y.ModifiedDate - x.ModifiedDate);
	}

}

/*
 * Orders FileInfo entries by extension, then by name without extension, both ignoring case.
 */
package com.bc.filelist;

import com.bc.bean.FileInfo;
import com.bc.util.FileUtils;

class TypeComparator extends BaseFileComparator {
	final FileSorter sorter;

	TypeComparator(FileSorter sorter) {
		super(sorter);
		this.sorter = sorter;
	}

	@Override
	public int compareItems(FileInfo x, FileInfo y) {
        int extensionOrder = FileUtils.getFileExtension(x.getName()).compareToIgnoreCase(FileUtils.getFileExtension(y.getName()));
        // Two files whose extensions match ignoring case are ordered by base name alone; otherwise
        // the extension order decides.
        if (extensionOrder == 0) {
            return FileUtils.getFileNameWithoutExtension(x.getName()).compareToIgnoreCase(FileUtils.getFileNameWithoutExtension(y.getName()));
        } else
            return extensionOrder;
	}

}

/*
 * Holds the sort settings shared by the four comparators. Each comparator is created with a
 * reference back to this sorter so it can read foldersFirst and call sign. sortKey starts at name
 * and is what FileLister passes to the database query.
 */
package com.bc.filelist;

import java.util.Comparator;
import java.util.HashMap;

public class FileSorter {
	/**
	 * Package-private and not set here, so it is false by default.
	 */
	boolean foldersFirst;
	private HashMap<SortKey, Comparator> comparators;
	private DateComparator dateComparator;
	private NameComparator nameComparator;
	private SizeComparator sizeComparator;
	private TypeComparator typeComparator;
	private SortKey sortKey;

	public FileSorter() {
		this.comparators = new HashMap<SortKey, Comparator>();
		this.dateComparator = new DateComparator(this);
		this.nameComparator = new NameComparator(this);
		this.sizeComparator = new SizeComparator(this);
		this.typeComparator = new TypeComparator(this);

		this.sortKey = SortKey.name;

		this.comparators.put(SortKey.name, this.nameComparator);
		this.comparators.put(SortKey.size, this.sizeComparator);
		this.comparators.put(SortKey.date, this.dateComparator);
		this.comparators.put(SortKey.type, this.typeComparator);

	}

	/**
	 * Collapses a long difference to -1, 0 or 1. Casting a difference such as 5,000,000,000
	 * straight to int would truncate it and could flip its sign.
	 */
	final int sign(long i) {
		return (i > 0 ? 1 : (i < 0 ? -1 : 0));
	}

	public SortKey getSortKey() {
		return sortKey;
	}


}

/*
 * Sort orders known to FileSorter, each mapped to a comparator; name is the default key.
 */
package com.bc.filelist;

public enum SortKey {
    name, size, date, type
}

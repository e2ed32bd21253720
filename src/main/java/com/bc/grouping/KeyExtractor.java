/*
 * Maps an item to the key of its GroupedList group; items whose keys are equal land in the same
 * group.
 */
package com.bc.grouping;

public interface KeyExtractor {
	public Object extractKey(Object item);
}

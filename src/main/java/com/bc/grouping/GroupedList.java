/*
 * Groups items under keys from a KeyExtractor. items holds each distinct key once, in first-seen
 * order, and groups maps each key to its members in insertion order. Index-based accessors go from
 * position to key to member list, and keys are matched with equals and hashCode.
 */
package com.bc.grouping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class GroupedList {
	/**
	 * Holds the distinct group keys, not the added items; its order is the group order.
	 */
	private List items;

	private HashMap groups;

	private KeyExtractor keyExtractor;

	public GroupedList(KeyExtractor keyExtractor) {
		this.items = new ArrayList<Object>();
		this.groups = new HashMap();
		this.keyExtractor = keyExtractor;
	}

	/**
	 * Counts groups, not items.
	 */
	public int size() {
		return this.items.size();
	}

	@SuppressWarnings("rawtypes")
    public List groupAt(int index) {
		return (List) this.groups.get(this.getKey(index));
	}

	public Object getKey(int index) {
		return this.items.get(index);
	}

	public Object getItem(int groupIndex, int childIndex) {
		return this.groupAt(groupIndex).get(childIndex);
	}

	public Object keyOf(Object item) {
		return this.keyExtractor.extractKey(item);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
    public void sort(Comparator comparator) {
		Collections.sort(this.items, comparator);
	}

	public int indexOf(Object key) {
		return this.items.indexOf(key);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
    public boolean add(Object item) {
		Object key = this.keyOf(item);
		if (!this.groups.containsKey(key)) {
			List list = new ArrayList();
			list.add(item);
			this.items.add(key);
			this.groups.put(key, list);
		} else {
			((List) this.groups.get(key)).add(item);
		}
		return true;
	}

}

/*
 * Holds one GroupedList of contacts keyed by name initial, created along with the manager.
 */
package com.bc.adapter;

import com.bc.grouping.GroupedList;

public class ContactSearchManager {
    private GroupedList contactSearch = new GroupedList(new ContactNameKeyProvider());

    public GroupedList getContactSearch() {
        return contactSearch;
    }
}

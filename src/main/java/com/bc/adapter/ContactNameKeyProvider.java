/*
 * Groups Contacts by the initial of their name: extractKey casts the item to Contacts and returns
 * InitialUtils.getInitial of its name.
 */
package com.bc.adapter;

import com.bc.bean.Contacts;
import com.bc.util.InitialUtils;
import com.bc.grouping.KeyExtractor;

class ContactNameKeyProvider implements KeyExtractor {
    public String nameKey(Object data){
        return InitialUtils.getInitial(((Contacts) data).getName());
    }

    @Override
    public Object extractKey(Object c) {
        return nameKey(c);
    }
}

/*
 * Orders plain name strings by their InitialUtils initial, using the same rules as the contact
 * comparator: "@" first, "#" last, and the rest in String order. Names with equal initials compare
 * as 0.
 */
package com.bc.config.sort;

import com.bc.util.InitialUtils;

import java.util.Comparator;

public class StringNameComparator implements Comparator {
    public int compareNames(String name1, String name2) {
        String initial1 = InitialUtils.getInitial(name1);
        String initial2 = InitialUtils.getInitial(name2);

        // Comes first so that equal "@" or "#" initials give 0; for example, "#" vs "#" would
        // otherwise return 1.
        if (initial1.equals(initial2))
            return 0;
        if (initial1.equals("@") || initial2.equals("#"))
            return -1;
        else if (initial1.equals("#") || initial2.equals("@"))
            return 1;

        return initial1.compareTo(initial2);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Casts both arguments to String, so any other element type throws ClassCastException.
        return compareNames((String) lhs, (String) rhs);
    }
}

package com.bc.config.sort;

import com.bc.util.InitialUtils;

import java.util.Comparator;

public class StringNameComparator implements Comparator {
    /**
     * Same ordering as ContactNameComparator: "@" initials first, "#" last, the rest by string
     * order.
     */
    public int compareNames(String nama1, String nama2) {
        String initial1 = InitialUtils.getInitial(nama1);
        String initial2 = InitialUtils.getInitial(nama2);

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
        // Both arguments must be Strings or the cast throws.
        return compareNames((String) lhs, (String) rhs);
    }
}

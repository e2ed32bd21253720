/*
 * Orders Contacts by the initial that InitialUtils gives for each name: "@" first, "#" last, and
 * other initials in String order. Contacts with the same initial compare equal, so their order
 * within that initial is left to the sort.
 */
package com.bc.config.sort;

import com.bc.bean.Contacts;
import com.bc.util.InitialUtils;

import java.util.Comparator;

public class ContactNameComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        String name1 = ((Contacts)lhs).getName();
        String name2 = ((Contacts)rhs).getName();

        String initial1 = InitialUtils.getInitial(name1);
        String initial2 = InitialUtils.getInitial(name2);

        // Checked first so that two "@" or two "#" initials return 0 instead of falling into the
        // branches below.
        if (initial1.equals(initial2))
            return 0;
        // For example, "@" vs "A" gives -1, "A" vs "#" gives -1, and "#" vs "B" gives 1.
        if (initial1.equals("@") || initial2.equals("#"))
            return -1;
        else if (initial1.equals("#") || initial2.equals("@"))
            return 1;

        return initial1.compareTo(initial2);
    }
}

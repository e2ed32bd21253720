/*
 * Orders file-entry maps by their name key, ignoring case by upper-casing with the default locale.
 * For example, "apple" sorts before "Banana".
 */
package com.bc.widget.filepicker;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

public class NameComparator implements Comparator   { 
	public int compareNames(HashMap hm1,HashMap hm2) { 
		String name1 = (String) hm1.get("name"); 
		String name2 = (String) hm2.get("name"); 
		return name1.toUpperCase(Locale.getDefault()).compareTo( name2.toUpperCase(Locale.getDefault()));

	}
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNames((HashMap) lhs, (HashMap) rhs);
	} 
}

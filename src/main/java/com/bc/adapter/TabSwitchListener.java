/*
 * Callback for tab switches whose onTabSelected does nothing unless overridden.
 */
package com.bc.adapter;

import android.widget.RadioGroup;

public class TabSwitchListener {

	public void onTabSelected(RadioGroup tabGroup, int checkedId, int i) {

	}
}

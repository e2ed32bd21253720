/*
 * Callback that receives an action code and a row position from the home list.
 */
package com.bc.adapter;

public interface ItemActionListener {
	void onItemAction(int actionType,int position);
}

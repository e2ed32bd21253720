/*
 * Callback that receives an action code and a row position from the apply list.
 */
package com.bc.adapter;

public interface ApplyActionListener {
	void onItemAction(int actionType,int position);
}

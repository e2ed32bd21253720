/*
 * Callback for a tap on the add-member avatar, which receives that row's list position.
 */
package com.bc.adapter;

public interface TeamerActionListener2 {
	void onAddClick(int position);
}

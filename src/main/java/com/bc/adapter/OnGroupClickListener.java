/*
 * Receives the row position when a group's add text is clicked.
 */
package com.bc.adapter;

public interface OnGroupClickListener {

	public void onItemClick(int position);
}

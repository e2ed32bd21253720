/*
 * Callback for a tap on a student row's send button, which receives that row's list position.
 */
package com.bc.adapter;

public interface StudentActionListener {
	void onSendClick(int position);
}

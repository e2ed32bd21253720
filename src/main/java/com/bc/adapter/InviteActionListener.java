/*
 * Callback that receives a row button's action code and the row position.
 */
package com.bc.adapter;

public interface InviteActionListener {
    void onInviteAction(int action, int postion);
}

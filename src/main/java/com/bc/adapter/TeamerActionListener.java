/*
 * Callback that receives a teammate row's action code and position.
 */
package com.bc.adapter;

public interface TeamerActionListener {
    void onTeamerAction(int action, int postion);
}

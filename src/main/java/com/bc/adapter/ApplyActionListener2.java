/*
 * Callback that gets an action code and row position when a button on an apply row is tapped.
 */
package com.bc.adapter;

public interface ApplyActionListener2 {
    void onApplyAction(int action,int position);
}

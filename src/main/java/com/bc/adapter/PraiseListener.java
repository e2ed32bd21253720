/*
 * Receives a post position and its new praise value: 1 when praised, 0 when withdrawn.
 */
package com.bc.adapter;

public interface PraiseListener {
    void onPraiseChanged(int position, int val);
}

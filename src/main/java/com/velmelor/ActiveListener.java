/*
 * Holds an ActiveActivity reference for a view callback and adds no behaviour.
 */
package com.velmelor;

import com.bc.adapter.ViewCallback;

class ActiveListener implements ViewCallback {
    final ActiveActivity activity;

    ActiveListener(ActiveActivity act) {
        this.activity = act;
    }
}

/*
 * Cancel callback for the major picker: it dismisses the dialog that MajorPickClickListener stored
 * on the activity and leaves specialId unchanged.
 */
package com.velmelor;

import com.bc.widget.CancelCallback;

class MajorPickDismissListener implements CancelCallback {
    final MajorPickClickListener owner;
    MajorPickDismissListener(MajorPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String params) {
        owner.activity.specialPicker.dismiss();
    }
}

/*
 * Confirm handler for the message GroupLoadTask shows after a successful group save; confirming
 * leaves through exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class GroupModifyAlertListener implements DialogCallback
{
    GroupLoadTask owner;

    GroupModifyAlertListener(GroupLoadTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String key, String word)
    {
        owner.activity.exitToMain();
    }
}

/*
 * Confirm handler for the message GroupLoadTask shows when loading a group fails; confirming
 * leaves through exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class GroupFetchAlertListener implements DialogCallback
{
    GroupLoadTask owner;

    GroupFetchAlertListener(GroupLoadTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String key, String word)
    {
        owner.activity.exitToMain();
    }
}

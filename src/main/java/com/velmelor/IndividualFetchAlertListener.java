/*
 * Confirm handler for the message IndividualLoadTask shows when loading fails; confirming calls
 * the activity's exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class IndividualFetchAlertListener implements DialogCallback
{
    IndividualLoadTask owner;

    IndividualFetchAlertListener(IndividualLoadTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String key, String word)
    {
        owner.activity.exitToMain();
    }
}

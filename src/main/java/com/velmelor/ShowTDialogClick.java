/*
 * A tap shows MDIndividualActivity's multiSelectDialog, which IndividualOptionCallback hides on
 * submit. While it is null, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowTDialogClick extends ActionClickListener
{
    MDIndividualActivity activity;

    ShowTDialogClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        if(activity.multiSelectDialog != null)
            activity.multiSelectDialog.show();
    }
}

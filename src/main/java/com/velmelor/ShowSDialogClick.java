/*
 * A tap shows MDIndividualActivity's orgDialog, which UnitSelectCallback hides after a valid unit
 * pick. While unset, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowSDialogClick extends ActionClickListener
{
    MDIndividualActivity activity;

    ShowSDialogClick(MDIndividualActivity context)
    {
        activity = context;
    }


    @Override
    public void onActionClick(View v)
    {
        if(activity.orgDialog != null)
            activity.orgDialog.show();
    }

}

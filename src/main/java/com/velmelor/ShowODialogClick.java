/*
 * A tap shows MDIndividualActivity's singleSelectDialog, the dialog IndividualPickerCallback hides
 * after a pick. While it is null, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowODialogClick extends ActionClickListener
{
    MDIndividualActivity activity;

    ShowODialogClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        if(activity.singleSelectDialog != null)
            activity.singleSelectDialog.show();
    }
}

/*
 * A tap shows MDGroupActivity's orgDialog if it has been set. Otherwise the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowYDialogClick extends ActionClickListener
{
    MDGroupActivity activity;

    ShowYDialogClick(MDGroupActivity context)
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

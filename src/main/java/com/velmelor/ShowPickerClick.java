/*
 * A tap shows MDGroupActivity's multiSelectDialog, which InputValuePickCallback hides on submit.
 * While it is null, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowPickerClick extends ActionClickListener
{
    MDGroupActivity activity;

    ShowPickerClick(MDGroupActivity context)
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

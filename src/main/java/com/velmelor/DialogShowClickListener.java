/*
 * A tap shows MDGroupActivity's radioDialog. The null check makes the tap do nothing while that
 * dialog is unset.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class DialogShowClickListener extends ActionClickListener
{
    MDGroupActivity activity;

    DialogShowClickListener(MDGroupActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        if(activity.radioDialog != null)
            activity.radioDialog.show();
    }
}

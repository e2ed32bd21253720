/*
 * A tap shows deptDialog, which CollegeSelectCallback hides once a college is chosen. While the
 * dialog is null, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowCollegeDialogClick extends ActionClickListener
{
    MDIndividualActivity activity;

    ShowCollegeDialogClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        if(activity.deptDialog != null)
            activity.deptDialog.show();
    }

}

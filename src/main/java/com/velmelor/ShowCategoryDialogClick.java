/*
 * A tap shows subjectTypeDialog, the same dialog CategorySelectCallback hides after a valid pick.
 * While it is null, the tap does nothing.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowCategoryDialogClick extends ActionClickListener
{
    MDIndividualActivity activity;

    ShowCategoryDialogClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        if(activity.subjectTypeDialog != null)
            activity.subjectTypeDialog.show();
    }
}

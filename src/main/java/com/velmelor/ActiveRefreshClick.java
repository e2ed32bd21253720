package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

/**
 * A tap simply leaves the page through exitToMain.
 */
class ActiveRefreshClick extends ActionClickListener
{
    ActiveActivity activity;

    ActiveRefreshClick(ActiveActivity context)
    {
        activity = context;
    }


    @Override
    public void onActionClick(View v)
    {
        activity.exitToMain();
    }

}

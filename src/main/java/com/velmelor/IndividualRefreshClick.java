package com.velmelor;

import android.view.View;

/**
 * A plain OnClickListener that leaves the page through exitToMain.
 */
class IndividualRefreshClick implements View.OnClickListener
{
    MDIndividualActivity activity;

    IndividualRefreshClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onClick(View v)
    {
        activity.exitToMain();
    }
}

package com.velmelor;

import android.view.View;

class SearchBackListener
  implements View.OnClickListener
{

	/**
	 * Back button on SearchActivity. Delegates to the activity's exitToMain.
	 */
	@Override
    public void onClick(View v)
    {
        activity.exitToMain();
    }

    SearchBackListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    final SearchActivity activity;
}

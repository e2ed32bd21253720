package com.velmelor;

import android.view.View;

class SearchBackListener
  implements View.OnClickListener
{

	/**
	 * Back button on SearchActivity. Delegates to the activity's goBack.
	 */
	@Override
    public void onClick(View v)
    {
        activity.goBack();
    }

    SearchBackListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    final SearchActivity activity;
}

/*
 * Adapts the ActionClickListener callback to SearchActivity by running its search whenever the
 * action is clicked.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class SearchActionListener extends ActionClickListener
{

    @Override
	public void onActionClick(View view)
    {
        activity.search();
    }

    SearchActionListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    final SearchActivity activity;
}

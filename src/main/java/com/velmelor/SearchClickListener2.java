/*
 * Search button handler for the home screen that opens SearchActivity; as an ActionClickListener
 * subclass it handles the click in onActionClick.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

class SearchClickListener2 extends com.bc.widget.ActionClickListener
{
	final HomeFragment home;

	SearchClickListener2(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onActionClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(home.context, SearchActivity.class);
		home.startActivity(intent);
	}
}

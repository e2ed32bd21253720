/*
 * On each scroll callback of ProReplyFragment's list, posts the result of
 * DragViewHelper.isListAtTop for that list to the default EventBus, where subscribers for that
 * event type receive it; scroll state changes are ignored.
 */
package com.velmelor;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.bc.widget.dragtoplayout.DragViewHelper;

class ProjectScrollListener implements OnScrollListener
{
    final ProReplyFragment fragment;
    
    ProjectScrollListener(ProReplyFragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		de.greenrobot.event.EventBus.getDefault().post(DragViewHelper.isListAtTop(view));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		
	}

}

/*
 * Rewrites the request shared on MessageActivity when the message filter radio group changes, then
 * calls refresh. The all and new tabs and any unknown id use the "list" action with no params. The
 * unread and read tabs use "liststatus" with isread set to 0 or 1.
 */
package com.velmelor;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class MessageFilterChangeListener implements OnCheckedChangeListener{

	final MessageActivity activity;
	MessageFilterChangeListener(MessageActivity activity)
	{
		this.activity=activity;
	}
	public void onCheckedChanged(RadioGroup group, int resId) {
		// Changes are ignored until a message adapter exists, so a tab switch made before the
		// first list result neither edits the request nor refreshes.
		if(activity.messageAdapter!=null)
		{
			if(resId==activity.allTab.getId())
			{
				activity.request.setAction("list");
				activity.request.getParams().clear();
			}
			else if(resId==activity.newTab.getId())
			{
				activity.request.setAction("list");
				activity.request.getParams().clear();
			}
			else if(resId==activity.unreadTab.getId())
			{
				activity.request.setAction("liststatus");
				activity.request.getParams().clear();
				activity.request.addParam("isread", "0");
			}
			else if(resId == activity.readTab.getId())
			{
				activity.request.setAction("liststatus");
				activity.request.getParams().clear();
				activity.request.addParam("isread", "1");
			}
			else{
				activity.request.setAction("list");
				activity.request.getParams().clear();
			}
			activity.refresh();
		}
	}

}

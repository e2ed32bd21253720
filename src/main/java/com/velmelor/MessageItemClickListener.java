/*
 * Opens MessageInfoActivity for a tapped message and marks that message read in the local list.
 * The row id, not the position, indexes activity.messages, and it is passed on as the MessageID
 * extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bc.bean.Message;

class MessageItemClickListener implements OnItemClickListener{

	final MessageActivity activity;
	MessageItemClickListener(MessageActivity activity)
	{
		this.activity=activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// An id of -1, or an id at or past the end of the list, is ignored.
		if(id!=-1)
		{
			if(activity.messages.size()>((int)id))
			{
				Intent intent=new Intent();
				intent.setClass(activity.context, MessageInfoActivity.class);
				intent.putExtra("MessageID", ((Message) activity.messages.get((int)id)).getId());
				activity.startActivity(intent);
				// Only an entry with isread 0 is flipped to 1, and only then is the adapter
				// notified to redraw it.
				if(((Message) activity.messages.get((int)id)).getIsread()==0)
				{
					((Message) activity.messages.get((int)id)).setIsread(1);
					activity.messageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}

/*
 * Opens ProReplyMoreActivity from ProReplyFragment when its action is clicked, passing the
 * fragment's project id as the ProjectID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class ReplyMoreClickListener extends ActionClickListener
{
    final ProReplyFragment fragment;
    
    ReplyMoreClickListener(ProReplyFragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public void onActionClick(View v) 
	{
		Intent intent=new Intent();
		intent.setClass(fragment.context, ProReplyMoreActivity.class);
		intent.putExtra("ProjectID", fragment.projectId);
		fragment.startActivity(intent);
	}

}

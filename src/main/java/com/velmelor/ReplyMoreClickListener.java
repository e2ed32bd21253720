package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.BaseClickListener;

class ReplyMoreClickListener extends BaseClickListener
{
    final ProReplyFragment fragment;
    
    ReplyMoreClickListener(ProReplyFragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public void onViewClick(View v) 
	{
		// Opens ProReplyMoreActivity, passing this fragment's project id under the "ProjectID"
		// key.
		Intent intent=new Intent();
		intent.setClass(fragment.context, ProReplyMoreActivity.class);
		intent.putExtra("ProjectID", fragment.projectId);
		fragment.startActivity(intent);
	}

}

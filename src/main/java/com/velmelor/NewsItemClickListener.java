/*
 * Opens NewsInfoAcitity for a tapped notice in ProNewsFragment, passing the notice's id as the
 * NewsID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bc.bean.ProjectNotice;

class NewsItemClickListener implements OnItemClickListener
{
    final ProNewsFragment fragment;
    
    NewsItemClickListener(ProNewsFragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// The row id is used as the adapter index; -1 is ignored and ids at or past getCount are
		// dropped before getItem is called.
		if(id!=-1)
		   if(fragment.noticeAdapter.getCount()>(int)id)
		   {
		       Intent intent=new Intent();
		       intent.setClass(fragment.context, NewsInfoAcitity.class);
		       intent.putExtra("NewsID", ((ProjectNotice)fragment.noticeAdapter.getItem((int)id)).getId());
		       fragment.startActivity(intent);
		   }		
	}

}

/*
 * Opens the detail screen for a tapped board post, sending the project id, the post id and the row
 * index.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Bbs;

class BbsItemClickListener implements AdapterView.OnItemClickListener{
	BbsActivity activity;
	BbsItemClickListener(BbsActivity act){
		this.activity=act;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row id, not position, indexes items; an id of -1 or one past the end of items is
		// ignored.
		if(id!=-1&&activity.items.size()>(int)id){
			Intent intent=new Intent();
			intent.setClass(activity.context, BbsInfoActivity.class);
			intent.putExtra("ProjectID", activity.projectId);
			intent.putExtra("BBSID", ((Bbs)activity.items.get((int)id)).getId());
			intent.putExtra("BBSPosition", (int)id);
			activity.startActivity(intent);
		}
	}
}

/*
 * Opens ApplyInfoActivity with the MemberID of the applicant whose row was tapped.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.bc.bean.ApplyInfo;

class ApplyItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyGroupApplyActivity activity;
	
	ApplyItemClickListener(MyGroupApplyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row id of -1 is ignored. Otherwise the id, not the position, indexes applyList, so
		// this relies on the adapter's row id being the list index, and an id past the end does
		// nothing.
		if(id != -1){
	        if(activity.applyList.size() > (int)id){
	        	//申请人详情
	        	Intent intent = new Intent();
	        	intent.setClass(activity.context, ApplyInfoActivity.class);
	        	intent.putExtra("MemberID", ((ApplyInfo) activity.applyList.get((int)id)).getMemberid());
	        	activity.startActivity(intent);
	        }
	    }
		
	}

}

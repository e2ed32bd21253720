/*
 * Handles row actions from the apply list. Tag 0 on a row within bounds reads that ApplyInfo's
 * mobile and, if it is not empty, asks for confirmation before CallConfirmListener dials it. Other
 * tags and out-of-range positions do nothing.
 */
package com.velmelor;

import android.text.TextUtils;

import com.bc.adapter.ApplyActionListener;
import com.bc.widget.ConfirmDialog;
import com.bc.bean.ApplyInfo;

class MyApplyCallListener implements ApplyActionListener{

	final MyApplyActivity activity;
	MyApplyCallListener(MyApplyActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemAction(int tag, int position) {
		if(activity.applyList.size()>position){
			if(tag==0){
				String number=((ApplyInfo) activity.applyList.get(position)).getMobile();
				if(!TextUtils.isEmpty(number)){
					new ConfirmDialog(activity.context,"您确认拨打电话："+number+"？",number,new CallConfirmListener(this),null).show();
				}
			}
		}
	}

}

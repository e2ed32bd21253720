/*
 * Dialog confirm handler that opens MyApplyActivity for the project of the ApplyJoinTask's
 * activity, then finishes that activity.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class MyApplyNavigator implements DialogCallback{
	ApplyJoinTask holder;
	MyApplyNavigator(ApplyJoinTask holder){
		this.holder=holder;
	}
	@Override
	public void onConfirm(String text, String inputValue) {
		Intent intent=new Intent();
		intent.setClass(holder.activity.context, MyApplyActivity.class);
		intent.putExtra("ProjectID", holder.activity.projectId);
		holder.activity.startActivity(intent);
		holder.activity.finish();
	}
}

/*
 * Handles the submit button on the join-group screen. It copies the reason text into the activity
 * and rejects an empty reason with a toast. Otherwise it opens a confirmation dialog whose
 * ApplyJoinConfirmListener starts the request.
 */
package com.velmelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

/**
 * 加入组队提交回调
 */
class ApplyJoinSubmitListener extends ActionClickListener{

	final ApplyJoinGroupActivity activity;
	
	ApplyJoinSubmitListener(ApplyJoinGroupActivity parent) {
		this.activity = parent;
	}
	
	/**
	 * 自定义点击按钮事件
	 */
	@Override
	public void onActionClick(View v) {
		//获取申请理由
		this.activity.reasonText = this.activity.reasonEdit.getText().toString();
		// ApplyJoinTask later sends activity.reasonText as the reason parameter, so the field must
		// be set here before the dialog opens.
		if (TextUtils.isEmpty(this.activity.reasonText)) {	//请填写申请理由
			Toast.makeText(this.activity.getApplicationContext(), 
            		"请输入申请理由！", Toast.LENGTH_LONG).show();
		} else {	//提交验证
			Context context = activity.context;
			String title = "确认申请加入此队伍？";
			new ConfirmDialog(context, title, 
					new ApplyJoinConfirmListener(this), null).show();
		}
		
	}
	

}

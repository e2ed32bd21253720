/*
 * Logs the user out after the settings screen's confirmation. It clears stored data through
 * SharedPrefs.clearAll, then starts LoginActivity. The settings activity itself is not finished
 * here.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.util.SharedPrefs;
import com.bc.widget.InputConfirmListener;

/**
 * 设置页面退出登录确认回调
 */
class SetLogoutListener implements InputConfirmListener {

	final SetActivity activity;
	
	SetLogoutListener (SetActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onConfirm(String inputValue, Object customData) {
		//清除用户信息
		SharedPrefs.clearAll(this.activity.context);
		//跳回登录页面
		Intent intent = new Intent(this.activity.context, LoginActivity.class);
		this.activity.startActivity(intent);
	}

}

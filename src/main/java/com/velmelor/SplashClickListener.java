/*
 * Chooses where a tap on the splash screen leads. A stored "id" of 0, which is also the default
 * when none is stored, opens LoginActivity, and any other value opens MainActivity. The splash
 * screen is finished either way, so Back does not return to it.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.util.SharedPrefs;

class SplashClickListener implements View.OnClickListener {
	
	final SplashScreen activity;
	
	SplashClickListener(SplashScreen parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		int id = SharedPrefs.getInt(activity, "id", 0);
		if(id == 0) {
			Intent intentLogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(intentLogin);
			activity.finish();
		} else {
			Intent intentMain = new Intent(activity, MainActivity.class);
			activity.startActivity(intentMain);
			activity.finish();
		}
	}

}

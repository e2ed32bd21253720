/*
 * Runnable that applies the same redirect as the splash tap handler. If no "id" is stored (read as
 * 0), it opens LoginActivity, otherwise MainActivity, and then it finishes the splash screen.
 * Whatever schedules it decides when this happens.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.util.SharedPrefs;

class SplashRedirectTask implements Runnable {
	
	final SplashScreen activity;
	
	SplashRedirectTask(SplashScreen parent) {
		activity = parent;
	}

	@Override
	public void run() {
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

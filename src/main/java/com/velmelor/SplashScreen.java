/*
 * Launch screen that shimmers the app name for 2 seconds and, after 2.5 seconds, runs
 * SplashRedirectTask through a Handler. StatService is configured in onCreate before the views are
 * bound, and back presses are consumed so the splash cannot be left early.
 */
package com.velmelor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.bc.widget.shimmer.ShimmerAnimator;
import com.bc.widget.shimmer.ShimmerTextView;

public class SplashScreen extends Activity {
	private ShimmerAnimator shimmerAnimator;
	private ShimmerTextView appNameText;
	private ImageView logoImage;
	public View.OnClickListener onClickListener=new SplashClickListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		StatService.b(30);
		StatService.a(0);
		StatService.a(this, SendStrategyEnum.SET_TIME_INTERVAL, 1, false);
		StatService.a(false);
		appNameText=(ShimmerTextView)findViewById(R.id.appNameText);
		logoImage=(ImageView)findViewById(R.id.logoImg);
		// The Handler is created on the main thread, so the redirect task runs there 2500 ms
		// later.
		new Handler().postDelayed(new SplashRedirectTask(SplashScreen.this), 2500);
		shimmerAnimator = new ShimmerAnimator();
	    shimmerAnimator.setDuration(2000);
	    shimmerAnimator.start(appNameText);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
		// Returning true marks the key as handled, so the superclass never sees back.
		return true;
		}else{
		return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		StatService.b(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		StatService.a(this);
	}
}

/*
 * Shake handler for the board: it plays the given animation on the list and a sound, but only
 * while BbsActivity is top of the app's activity stack.
 */
package com.velmelor;

import android.view.animation.Animation;

import com.bc.util.ShakeListener;

class BbsAnimationCallback implements ShakeListener{
	BbsActivity activity;
	Animation animation;
	BbsAnimationCallback(BbsActivity act,Animation animation){
		this.activity=act;
		this.animation=animation;
	}
	@Override
	public void onShake() {
		if(activity.app.getAppHelper().isTop(BbsActivity.class)){
			//只有处于顶层时才生效
			activity.listView.startAnimation(animation);
			activity.soundPlayer.play();
		}
	}
}

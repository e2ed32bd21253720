/*
 * Opens the full-screen image viewer when a post image is tapped, passing the list of image paths,
 * the tapped index and a start box for the zoom animation.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bc.bean.BbsImg;

import java.util.ArrayList;
import java.util.List;

class BbsImagePreviewListener implements com.bc.adapter.BbsImageClickListener{
	BbsActivity activity;
	BbsImagePreviewListener(BbsActivity act){
		this.activity=act;
	}
	@Override
	public void onBbsImageClick(int position, List bbsImgs,int x,int y,int width,int height) {
		Intent intent=new Intent(activity,SpaceImageDetailActivity.class);
		List urlItems=new ArrayList();
		for(BbsImg img:(List<BbsImg>)bbsImgs){
			urlItems.add(img.getImg());
		}
		WindowManager wm = (WindowManager)activity.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        int screenWidth = d.widthPixels; 
        int screenHeight = d.heightPixels; 
        intent.putExtra("images", (ArrayList) urlItems);
        intent.putExtra("position",position);
        // The start point is the screen centre, not the tapped x and y; e.g. on a 1080x1920
        // display locationX is 540 and locationY is 960.
        intent.putExtra("locationX", screenWidth/2);
		intent.putExtra("locationY", screenHeight/2);
		intent.putExtra("width", width);
		intent.putExtra("height", height);
		activity.startActivity(intent);
		// Zero for both resources turns off the default window transition, so only the viewer's
		// own animation is seen.
		activity.overridePendingTransition(0, 0);
	}
}

/*
 * Full-screen viewer for one image: onCreate reads the path list, index and start box from the
 * intent, animates a TransformImageView in from that box and loads the image into it. Back
 * animates the view out and hands closing to SpaceImageDetailCloseListener, and onPause drops the
 * system transition while finishing so only the view's animation shows.
 */
package com.velmelor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.widget.TransformImageView;

import java.util.ArrayList;

public class SpaceImageDetailActivity extends Activity {
	private ArrayList imageUrls;
	private int position;
	private int locationX;
	private int locationY;
	private int width;
	private int height;
	
	TransformImageView imageView = null;
	
	@Override
    public void onBackPressed() {
		 imageView.setOnTransformListener(new SpaceImageDetailCloseListener(this));
         imageView.animateOut();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrls = (ArrayList) getIntent().getSerializableExtra("images");
		position = getIntent().getIntExtra("position", 0);
		
		locationX = getIntent().getIntExtra("locationX", 0);
		locationY = getIntent().getIntExtra("locationY", 0);
		
		width=getIntent().getIntExtra("width", 0);
		height =getIntent().getIntExtra("height", 0);
		
		imageView = new TransformImageView(this);
        imageView.setStartBounds(width,height,locationX, locationY);
        imageView.animateIn();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        // Paths are relative and are joined to a fixed host prefix; position must be a valid index
        // into images.
        ImageLoader.getInstance().displayImage("http://contest.example"+(String)imageUrls.get(position), imageView);
        
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(this.isFinishing()){
			overridePendingTransition(0, 0);
		}
	}
}

/*
 * Image-loader bitmap processor that returns each bitmap unchanged, so loaded images pass through
 * without processing.
 */
package com.velmelor;

import android.graphics.Bitmap;

class IdentityBitmapProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor{
	BaseApplication application;
	IdentityBitmapProcessor(BaseApplication application){
		this.application=application;
	}
	@Override
	public Bitmap process(Bitmap bitmap) {
		return bitmap;
	}
}

package com.velmelor;

import android.graphics.Bitmap;

/**
 * Returns the bitmap unchanged. application is stored but never read.
 */
class IdentityBitmapProcessor implements com.a.a.b.g.a_2{
	BaseApplication application;
	IdentityBitmapProcessor(BaseApplication application){
		this.application=application;
	}
	@Override
	public Bitmap a(Bitmap bitmap) {
		return bitmap;
	}
}

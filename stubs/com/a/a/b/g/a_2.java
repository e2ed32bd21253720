package com.a.a.b.g;

import android.graphics.Bitmap;

/**
 * Stand-in for the obfuscated image loader's bitmap processor: the one method that
 * IdentityBitmapProcessor implements.
 */
public interface a_2 {
	Bitmap a(Bitmap bitmap);
}

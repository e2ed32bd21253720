package com.bc.util;

import android.content.Context;
import android.os.Build;

/**
 * Resolves a color resource id to its color value.
 */
public class ResourceColors {

	public static int getColor(Context context, int colorResId) {
		if (Build.VERSION.SDK_INT >= 23)
			return context.getColor(colorResId);
		return context.getResources().getColor(colorResId);
	}
}

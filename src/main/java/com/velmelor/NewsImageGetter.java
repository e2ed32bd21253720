package com.velmelor;

import android.graphics.drawable.Drawable;
import android.text.Html;

class NewsImageGetter implements Html.ImageGetter
{
	final NewsInfoAcitity activity;
	NewsImageGetter(NewsInfoAcitity activity)
	{
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source)
	{
		// Returns null for every source, so no image drawable is created here.
		return null;
	}
}

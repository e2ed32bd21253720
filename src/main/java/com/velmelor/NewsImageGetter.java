package com.velmelor;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bc.util.HtmlImageGetter;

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
		// The picture loads through HtmlImageGetter into a placeholder, and the content view is
		// laid out again once it arrives.
		return new HtmlImageGetter(activity, activity.findViewById(R.id.newsContentText)).getDrawable(source);
	}
}

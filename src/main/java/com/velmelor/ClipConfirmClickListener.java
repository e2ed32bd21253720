package com.velmelor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bc.util.BitmapUtils;

class ClipConfirmClickListener implements View.OnClickListener
{
	final ClipImgActivity activity;

	ClipConfirmClickListener(ClipImgActivity activity) { this.activity = activity; }
	
	/**
	 * 保存截取的头像
	 */
	@Override
	public void onClick(View v)
	{
		// 得到裁剪好的Bitmap
		Bitmap b = activity.clipImageLayout.clip();

		// 保存头像文件
		int dot = activity.picPath.lastIndexOf(".");
		activity.avatarPath = BitmapUtils.saveBitmapToFile(b,
				"avatar" + (dot < 0 ? "" : activity.picPath.substring(dot)));

		// The file keeps the source image's extension, e.g. "photo.png" gives "avatar.png"; a
		// picPath without a '.' gives plain "avatar".
		Intent intent = new Intent();
		intent.putExtra("avatarPath", activity.avatarPath);
		// The result is set before exitToMain so that the caller receives avatarPath.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.exitToMain();
	}
}

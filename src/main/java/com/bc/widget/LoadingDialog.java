package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.R;

/**
 * A small "please wait" dialog: a turning icon and a message, shown while a task runs. The task
 * dismisses it when its result arrives. Taps outside never close it.
 */
public class LoadingDialog extends Dialog {
	private String message;
	private int animRes;
	private ImageView loadingImage;
	private TextView messageView;

	/**
	 * Turns with R.anim.loading; the back key closes it.
	 */
	public LoadingDialog(Context context, String message) {
		this(context, message, R.anim.loading, true);
	}

	/**
	 * animRes turns the icon; cancelable says whether the back key closes the dialog.
	 */
	public LoadingDialog(Context context, String message, int animRes, boolean cancelable) {
		super(context, R.style.dialog);
		this.message = message;
		this.animRes = animRes;
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);

		loadingImage = (ImageView) findViewById(R.id.loadingImage);
		messageView = (TextView) findViewById(R.id.loadingText);

		// An empty message leaves only the icon.
		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(message);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
		loadingImage.startAnimation(animation);
	}

	@Override
	protected void onStop() {
		loadingImage.clearAnimation();
		super.onStop();
	}
}

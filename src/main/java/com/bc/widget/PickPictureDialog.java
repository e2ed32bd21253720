/*
 * Shows a titled, non-cancelable dialog offering take-picture, choose-picture and cancel buttons.
 * onCreate wires each button to a small listener that holds this dialog. That listener reads the
 * matching package-private callback field, invokes it if set and then dismisses the dialog. The
 * callbacks are fixed at construction and may be null.
 */
package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.R;

public class PickPictureDialog extends Dialog 
{
	ActionCallback takePicCallback;
	PictureSelectCallback selectPicCallback;
	PictureCancelCallback cancelCallback;
	private String title;
	private TextView titleView;
	private ImageView takePicButton, selectPicButton;
	
	public PickPictureDialog(Context context, String title, ActionCallback takePicCallback, 
			PictureSelectCallback selectPicCallback, PictureCancelCallback cancelCallback) {
		super(context, R.style.dialog);
		this.title = title;
		this.takePicCallback = takePicCallback;
		this.selectPicCallback = selectPicCallback;
		this.cancelCallback = cancelCallback;
        // The back key and outside taps are disabled, so the dialog closes through its buttons or
        // the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pick_picture);
		
		titleView = (TextView)findViewById(R.id.tipTitle);
		takePicButton = (ImageView) findViewById(R.id.takePicBt);
		selectPicButton = (ImageView) findViewById(R.id.selectPicBt);
		Button cancelBt = (Button)findViewById(R.id.CancelBt);
		
		titleView.setText(title);
		
		takePicButton.setOnClickListener(takePicClickListener);
		selectPicButton.setOnClickListener(selectPicClickListener);
		cancelBt.setOnClickListener(cancelClickListener);
	}
	
	/**
	 * Created during field initialization with this dialog, before onCreate attaches them to the
	 * buttons.
	 */
	private View.OnClickListener takePicClickListener = new TakePictureClickListener(PickPictureDialog.this);
	private View.OnClickListener selectPicClickListener = new SelectPictureClickListener(PickPictureDialog.this);
	private View.OnClickListener cancelClickListener = new CancelPickClickListener(PickPictureDialog.this);
}

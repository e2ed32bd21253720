package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmelor.R;

/**
 * Asks the user to confirm a message. Confirm dismisses the dialog and calls the listener with the
 * title and the tag given at construction; cancel dismisses it and calls the cancel callback, if
 * one is set, with the title. The title and button texts may be changed before or after show.
 * Back presses and outside taps do not close it.
 */
public class ConfirmDialog extends Dialog {
	/**
	 * A long notice, such as what a new version brings: its message is aligned left.
	 */
	public static final int TYPE_NOTICE = 3;

	String title = "提示信息";
	String message;
	Object tag;
	InputConfirmListener confirmListener;
	CancelCallback cancelCallback;
	private String confirmText = "确定";
	private String cancelText = "取消";
	private int messageGravity = Gravity.CENTER;
	private TextView titleView;
	private TextView messageView;
	private Button okButton;
	private Button cancelButton;

	public ConfirmDialog(Context context, String message, InputConfirmListener confirmListener,
			CancelCallback cancelCallback) {
		this(context, message, null, confirmListener, cancelCallback);
	}

	/**
	 * tag is handed back unchanged to the listener, e.g. a row position or a phone number.
	 */
	public ConfirmDialog(Context context, String message, Object tag,
			InputConfirmListener confirmListener, CancelCallback cancelCallback) {
		super(context, R.style.dialog);
		this.message = message;
		this.tag = tag;
		this.confirmListener = confirmListener;
		this.cancelCallback = cancelCallback;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);

		titleView = (TextView) findViewById(R.id.tipTitle);
		messageView = (TextView) findViewById(R.id.messageText);
		okButton = (Button) findViewById(R.id.OkBt);
		cancelButton = (Button) findViewById(R.id.CancelBt);

		messageView.setText(message);
		showTexts();

		okButton.setOnClickListener(okClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}

	/**
	 * Puts the current title, button texts and message alignment on the views, once they exist.
	 */
	private void showTexts() {
		if (titleView == null)
			return;
		titleView.setText(title);
		okButton.setText(confirmText);
		cancelButton.setText(cancelText);
		messageView.setGravity(messageGravity);
	}

	public void setTitleText(String title) {
		this.title = title;
		showTexts();
	}

	public void setMessageGravity(int gravity) {
		this.messageGravity = gravity;
		showTexts();
	}

	public void setConfirmText(String text) {
		this.confirmText = text;
		showTexts();
	}

	public void setCancelText(String text) {
		this.cancelText = text;
		showTexts();
	}

	/**
	 * TYPE_NOTICE aligns the message left; any other type centres it.
	 */
	public void setDialogType(int type) {
		setMessageGravity(type == TYPE_NOTICE ? Gravity.LEFT : Gravity.CENTER);
	}

	private View.OnClickListener okClickListener = new ConfirmOkClickListener(ConfirmDialog.this);
	private View.OnClickListener cancelClickListener = new ConfirmCancelClickListener(ConfirmDialog.this);
}

package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmelor.R;

/**
 * Shows a title, a message and an OK button. OK dismisses the dialog and then calls the callback,
 * if one is set, with the title and the message. Back presses and outside taps do not close it.
 */
public class MessageDialog extends Dialog {
	String title;
	String message;
	DialogCallback callback;
	private TextView titleView;
	private TextView messageView;

	public MessageDialog(Context context, String title, String message, DialogCallback callback) {
		super(context, R.style.dialog);
		this.title = title;
		this.message = message;
		this.callback = callback;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);

		titleView = (TextView) findViewById(R.id.tipTitle);
		messageView = (TextView) findViewById(R.id.messageText);
		Button okButton = (Button) findViewById(R.id.OkBt);

		titleView.setText(title);
		messageView.setText(message);
		okButton.setOnClickListener(okClickListener);
	}

	private View.OnClickListener okClickListener = new MessageOkClickListener(MessageDialog.this);
}

/*
 * Password recovery page with a mobile number field and a verification code field. onCreate binds
 * the views, creates a GetCodeCountdown for this activity with 60000 and 1000 ms, and wires the
 * get-code, back and next buttons to listener objects. onDestroy cancels the countdown. The Enter
 * key triggers the next button, and a touch outside any view hides the soft keyboard.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;

/**
 * 找回密码页
 *
 */
public class FindPwdActivity extends BaseActivity {

	ClearEditText mobileEdit;
	ClearEditText codeEdit;

	TextView getCodeButton;

	private Button nextButton;

	private ImageView backButton;

	Context context;

	/**
	 * The result holders, mobile, code and the dialogs are package-visible, so the listener
	 * classes given this activity can reach them.
	 */
	ResponseResult sendCodeResult = new ResponseResult();

	ResponseResult nextResult = new ResponseResult();

	MessageDialog messageDialog;

	String mobile;

	String code;

	LoadingDialog progressDialog;

	InputMethodManager inputMethodManager;

	GetCodeCountdown countDownTimer;
	
	/**
	 * Wiring in onCreate: nextListener (FindPwdBackClickListener) goes on the back button,
	 * getCodeListener (FindPwdSubmitClickListener) on the get-code button, and backListener
	 * (FindPwdNextListener) on the next button.
	 */
	private ActionClickListener nextListener=new FindPwdBackClickListener(this);
	
	private ActionClickListener getCodeListener=new FindPwdSubmitClickListener(this);
	
	private ActionClickListener backListener=new FindPwdNextListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd);
		context = this;
		//界面初始化
		mobileEdit = (ClearEditText) findViewById(R.id.edit_mobile);
		codeEdit = (ClearEditText) findViewById(R.id.edit_code);
		getCodeButton = (TextView) findViewById(R.id.button_getcode);
		nextButton = (Button) findViewById(R.id.next_bt);
		backButton = (ImageView) findViewById(R.id.backBt);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		countDownTimer = new GetCodeCountdown(this, 60000L, 1000L);
		
		getCodeButton.setOnClickListener(getCodeListener);
		backButton.setOnClickListener(nextListener);
		nextButton.setOnClickListener(backListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//响应回车键
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			// Enter clicks the next button. Returning true keeps Enter from the default
			// handling.
			nextButton.performClick();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// onCreate always sets countDownTimer, so the null check only matters if onCreate did not
		// finish.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Only touches that no view consumed reach this method, and the focused view needs a window
	 * token before the keyboard can be hidden.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//隐藏键盘
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (view != null && view.getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
}

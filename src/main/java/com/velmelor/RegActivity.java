/*
 * First registration step: checks the entered mobile number and requests a verification code. A
 * number that passes both checks is stored in mobile before a RegGetCodeTask with action GetCode
 * starts. Links lead to the agreement screen and to login, Enter acts as the code button, and a
 * touch outside the fields hides the keyboard.
 */
package com.velmelor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

public class RegActivity extends BaseActivity {

	private ImageView backButton;
	private Button codeButton;
	private TextView agreeText;
	private TextView loginText;
	ClearEditText mobileEdit;
	InputMethodManager inputMethodManager;
	/**
	 * Set only after validation succeeds, just before the code task starts.
	 */
	String mobile;
	LoadingDialog loadingDialog;
	ResponseResult response = new ResponseResult();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		mobileEdit = (ClearEditText) findViewById(R.id.edit_mobile);
		agreeText = (TextView)findViewById(R.id.agree_bt);
		loginText = (TextView) findViewById(R.id.loginBt);
		codeButton = (Button) findViewById(R.id.getmobilecode_bt);

		backButton = (ImageView) findViewById(R.id.backBt);
		agreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		agreeText.getPaint().setAntiAlias(true);//抗锯齿

		// Kept so onTouchEvent can hide the soft keyboard.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// Length is checked before format. A 10-character entry stops at the first toast, and an
		// 11-digit string that isPhoneNumber rejects stops at the second. Each failure refocuses
		// the field and skips the task.
		codeButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				 if (mobileEdit.getText().length() < 11) {// 手机号输入验证
					Toast.makeText(RegActivity.this, "手机号输入框位数不足11位！", Toast.LENGTH_SHORT).show();
					mobileEdit.requestFocus();
					return;
				}
				if (!DateTextUtils.isPhoneNumber(mobileEdit.getText().toString())) {// 手机号输入验证
					Toast.makeText(RegActivity.this, "手机号输入框验证错误！", Toast.LENGTH_SHORT).show();
					mobileEdit.requestFocus();
					return;
				}
				 mobile = mobileEdit.getText().toString();
	             new RegGetCodeTask(RegActivity.this).execute(new String[]{"GetCode"});  
			}});
		
		// Both views share clickListener, which tells them apart by identity.
		loginText.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		agreeText.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				startActivity(new Intent(RegActivity.this,AgreementActivity.class));	
			}});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Login opens the login screen and finishes this one, so back does not return here; the back
	 * arrow just finishes.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == loginText) {
				startActivity(new Intent(RegActivity.this, LoginActivity.class));
				finish();
			} else if (v == backButton) {
				finish();
			}
		}
	};

	/**
	 * Enter clicks the code button and returns true to consume the key. Every other key goes to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			codeButton.performClick();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Only ACTION_DOWN hides the keyboard, and only when a focused view with a window token
	 * exists. The event is always passed on to super.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 隐藏软键盘
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}

/*
 * Second registration step: takes the mobile number from the intent, then collects the
 * verification code and password. An empty number opens a dialog whose confirm closes the screen.
 * Otherwise a 60-second CodeCountdownTimer starts and the get-code text becomes clickable.
 * Registration is submitted through RegCodeSubmitListener; Enter acts as the register button.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ClearEditText;
import com.bc.widget.DialogCallback;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;

public class RegCodeActivity extends BaseActivity {

	private Button regButton;
	private ImageView backButton;
	ClearEditText codeEdit;
	ClearEditText passwordEdit;
	TextView getCodeText;

	InputMethodManager inputMethodManager;
	String mobile;
	MessageDialog alertDialog;
	/**
	 * 60000 ms in total with a 1000 ms interval, so 60 ticks of one second.
	 */
	CodeCountdownTimer countDownTimer;
	LoadingDialog loadingDialog;
	ResponseResult response = new ResponseResult();
	
	Context context;
	/**
	 * Copies of the entered code and password, taken after validation and before the Reg task
	 * starts.
	 */
	String tempCode;
	String tempPassword;
	
	ResponseResult codeResponse = new ResponseResult();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_regcode);

		codeEdit = (ClearEditText) findViewById(R.id.edit_code);
		passwordEdit = (ClearEditText) findViewById(R.id.edit_password);
		getCodeText = (TextView) findViewById(R.id.button_getcode);
		regButton = (Button) findViewById(R.id.reg_bt);

		backButton = (ImageView) findViewById(R.id.backBt);
		
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		countDownTimer = new CodeCountdownTimer(this, 60000L, 1000L);
		
		 mobile = getIntent().getStringExtra("mobile");
		 // On this path neither the timer nor the get-code listener is set; back and register are
		 // still wired below.
		 if (TextUtils.isEmpty(mobile)){
			 alertDialog = new MessageDialog(RegCodeActivity.this, "提示", "手机号不能为空！", new DialogCallback(){
				 @Override
				public void onConfirm(String first, String second) {
					finish();
				}});
			 alertDialog.show();
		 }else{
		getCodeText.setOnClickListener(getCodeClickListener);
		countDownTimer.start();
		 }

		backButton.setOnClickListener(backClickListener);
		regButton.setOnClickListener(new RegCodeSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	View.OnClickListener backClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			finish();
		}};
		
	/**
	 * Requires a non-empty code and a password of at least 4 characters; "abc" fails the second
	 * check. Focus moves to the failing field.
	 */
	private View.OnClickListener regClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			 if (codeEdit.getText().length() == 0) {// 验证码输入验证
				Toast.makeText(context, "验证码不能为空！", Toast.LENGTH_SHORT).show();
				codeEdit.requestFocus();
				return;
			} else if (passwordEdit.getText().length() < 4) {// 密码输入验证
				Toast.makeText(context, "密码位数不足4位！", Toast.LENGTH_SHORT).show();
				passwordEdit.requestFocus();
				return;
			} 
			 
			 tempCode = codeEdit.getText().toString();
			 tempPassword = passwordEdit.getText().toString();
             new RegCodeTask(RegCodeActivity.this).execute(new String[]{"Reg"});  
		}};
	
	/**
	 * Removes its own listener after starting the GetCode task, so further taps do nothing until a
	 * listener is set again.
	 */
	private View.OnClickListener getCodeClickListener = new View.OnClickListener(){
		public void onClick(View v) {
				new RegCodeTask(RegCodeActivity.this).execute(new String[]{"GetCode"});
				getCodeText.setOnClickListener(null);
		}};
		
	/**
	 * Enter clicks the register button and consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			regButton.performClick();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Hides the keyboard on ACTION_DOWN when a focused view has a window token, then always defers
	 * to super.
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

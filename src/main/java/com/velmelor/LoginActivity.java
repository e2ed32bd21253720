/*
 * Login screen: onCreate calls the application helper's finishToActivity with this class, binds
 * the phone and password fields and attaches the login, register and forgot-password listeners.
 * Enter presses the login button. Back runs a press-twice-to-exit scheme whose counters and
 * exiting flag are fields shared with LoginCountdownRunnable, which runs on a fresh thread per
 * press. Statistics are reported on pause and resume, and a touch that reaches the activity hides
 * the soft keyboard.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

public class LoginActivity extends Activity {

	Context context;
	InputMethodManager inputManager;
	ResponseResult loginResult=new ResponseResult();
	String cachedMobile, cachedPassword;
	boolean exiting = true;
	/**
	 * backPressCount is compared with exactly 2 in onKeyDown: the first press shows a toast and
	 * the second finishes the activity.
	 */
	int backPressCount=0, resetCount = 0;
	ClearEditText mobileEdit, passwordEdit;
	LoadingDialog dialog;
	private Button loginButton;
	private TextView forgetPwdView,regView;
	private Thread exitThread;
	private ActionClickListener regListener=new RegisterClickListener(this);
	private ActionClickListener forgetPwdListener=new FindPasswordClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		((BaseApplication)this.getApplication()).getAppHelper().finishToActivity(LoginActivity.class);
		context = this;
		mobileEdit = (ClearEditText)findViewById(R.id.edit_mobile);
		passwordEdit = (ClearEditText)findViewById(R.id.edit_password);
		forgetPwdView =(TextView)findViewById(R.id.forgetpwd_bt);
		regView=(TextView)findViewById(R.id.regBt);
		loginButton = (Button)findViewById(R.id.login_bt);
		// Paint.setFlags replaces all flags with the underline flag alone, so anti-aliasing is
		// switched back on by the next line.
		forgetPwdView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetPwdView.getPaint().setAntiAlias(true);
		inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		regView.setOnClickListener(regListener);
		forgetPwdView.setOnClickListener(forgetPwdListener);
	}

	/**
	 * One Runnable instance is shared by every exit thread that onKeyDown starts.
	 */
	Runnable exitRunnable = new LoginCountdownRunnable(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Enter clicks the login button. Back never reaches the superclass, so this method handles
	 * exiting.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			loginButton.performClick();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			exiting = true;
			// A new thread is started on each Back press, including the one that finishes the
			// activity, with exiting set and resetCount cleared just before it starts.
			exitThread = new Thread(exitRunnable);
			resetCount = 0;
			exitThread.start();
			backPressCount++;
			if (backPressCount == 2) {
				exiting = false;
				LoginActivity.this.finish();
			} else {
				Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
			}
		}else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	public void onPause(){
		super.onPause();
		StatService.onPause(this);
	}
	public void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no view consumed reach here; on press down the focused window's
		// keyboard is hidden before default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}

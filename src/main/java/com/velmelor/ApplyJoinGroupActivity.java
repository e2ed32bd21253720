/*
 * Collects a reason for joining a group within a project. onCreate requires nonzero "ProjectID"
 * and "GroupID" extras, checked in that order, and leaves through exitToMain if either is missing.
 * It then binds the views, shows the submit button and wires it up. Pressing Enter triggers
 * submit, and a touch-down that no view handles hides the soft keyboard.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

public class ApplyJoinGroupActivity extends BaseActivity
{
	Context context;
	int groupId = 0;
	int projectId = 0;

	private TextView titleView;

	private ImageView backButton;

	private TextView submitButton;

	EditText reasonEdit;
	String reasonText;

	private InputMethodManager imm;

	LoadingDialog loadingDialog;

	ResponseResult responseResult;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		Intent intent = getIntent();

		// A missing extra reads as 0, so either absent id ends the screen before any layout is
		// set.
		projectId = intent.getIntExtra("ProjectID", 0);
		if (projectId == 0)
		{
			exitToMain();
			return;
		}

		groupId = intent.getIntExtra("GroupID", 0);
		if (groupId == 0)
		{
			exitToMain();
			return;
		}

		setContentView(R.layout.activity_applyjoin_group);

		// Kept in a field so onTouchEvent can hide the keyboard later.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		titleView = (TextView) findViewById(R.id.titleText);
		submitButton = (TextView) findViewById(R.id.submitBt);
		reasonEdit = (EditText) findViewById(R.id.reasonEdit);
		backButton = (ImageView) findViewById(R.id.backBt);

		backButton.setOnClickListener(backClickListener);

		// Making submit visible also turns on the Enter shortcut, because onKeyDown checks this
		// visibility.
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(submitClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While submit is visible, Enter clicks the button and is reported as handled.
		// Every other key, and Enter while submit is hidden, goes to the default handling.
		boolean result = true;
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && submitButton.getVisibility() == View.VISIBLE)
		{
			submitButton.performClick();
		} else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
		// space hides the keyboard; getCurrentFocus is null-checked because nothing may hold
		// focus.
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null)
			{
				imm.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		// The event still goes to the default handling after the keyboard is hidden.
		return super.onTouchEvent(ev);
	}

	private ActionClickListener submitClickListener = new ApplyJoinSubmitListener(
			this);
	private View.OnClickListener backClickListener = new ApplyJoinBackListener(this);
}

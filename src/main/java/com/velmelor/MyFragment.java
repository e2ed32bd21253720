/*
 * Shows the member's avatar and name and sends each menu row to its screen. onCreateView finds the
 * views, registers this fragment as their click listener and starts MyInfoLoadTask. onResume
 * starts another load each time the fragment resumes. That task writes response and student on
 * this fragment and calls refreshView on the main thread, which is why those fields are
 * package-visible.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.mobstat.StatService;
import com.bc.bean.Student;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CircleImageView;
import com.bc.widget.MessageDialog;

public class MyFragment extends MemberFragment implements OnClickListener {
	/**
	 * This stays null until MyInfoLoadTask parses a non-empty response, and refreshView does
	 * nothing before then.
	 */
	Student student;
	private TextView nameView;
	private TextView editView;
	private TextView contestView;
	private TextView actionView;
	private TextView noticeView;
	private TextView diaryView;
	private TextView collectionView;
	private TextView setupView;
	private TextView aboutView;
	private CircleImageView avatarView;
	/**
	 * Written by MyInfoLoadTask's background step and read by its post-execute step.
	 */
	ResponseResult response;
	private MessageDialog dialog;
	/**
	 * Set from the inflated root in onCreateView. It is used for intents, dialogs and the task's
	 * toasts, so clicks and task results depend on the view having been created.
	 */
	Context context;
	
	

	/**
	 * The avatar loads only when its path is non-empty, with the path appended to a fixed server
	 * prefix. If loading fails to start, the path is logged and the name is still set.
	 */
	final void refreshView() {
		if (student != null) {
			if (!TextUtils.isEmpty(student.getAvatar())) {
				try {
					ImageLoader.getInstance().displayImage(
							"http://server.example" + student.getAvatar(),
							avatarView);
				} catch (Exception ex) {
					Log.w("MyActivity", student.getAvatar());
				}
			}
			nameView.setText(student.getName());
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}


	@Override
	public void onClick(View v) {
		// isFastClick filters rapid repeat taps, so one burst of taps opens a single screen.
		if (!ActionClickListener.isFastClick()) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.editText:
			intent.setClass(context, PersonalActivity.class);
			startActivity(intent);
			break;
		case R.id.myContestText:
			intent.setClass(context, MyContestActivity.class);
			startActivity(intent);
			break;
		// This row opens no screen; it only shows an informational message dialog.
		case R.id.myActionText:
			dialog=new MessageDialog(context,"提示信息","不要着急！敬请期待^_^!",null);
			dialog.show();
			break;
		case R.id.myNoticeText:
			intent.setClass(context, MessageActivity.class);
			startActivity(intent);
			break;
		case R.id.myDiaryText:
			intent.setClass(context, DiaryActivity.class);
			// The diary screen receives IsMy set to 1.
			intent.putExtra("IsMy", 1);
			startActivity(intent);
			break;
		case R.id.setupText:
			intent.setClass(context, SetActivity.class);
			startActivity(intent);
			break;
		case R.id.aboutText:
			intent.setClass(context, AboutActivity.class);
			startActivity(intent);
			break;
		}
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root=inflater.inflate(R.layout.activity_my, container, false);
		context=root.getContext();
		nameView = (TextView) root.findViewById(R.id.nameText);
		editView = (TextView) root.findViewById(R.id.editText);
		contestView = (TextView) root.findViewById(R.id.myContestText);
		actionView=(TextView)root.findViewById(R.id.myActionText);
		noticeView=(TextView)root.findViewById(R.id.myNoticeText);
		diaryView=(TextView)root.findViewById(R.id.myDiaryText);
		collectionView=(TextView)root.findViewById(R.id.myCollectionText);
		setupView=(TextView)root.findViewById(R.id.setupText);
		aboutView=(TextView)root.findViewById(R.id.aboutText);
		
		avatarView = (CircleImageView) root.findViewById(R.id.avatarImg);
		
		editView.setOnClickListener(this);
		contestView.setOnClickListener(this);
		actionView.setOnClickListener(this);
		noticeView.setOnClickListener(this);
		diaryView.setOnClickListener(this);
		collectionView.setOnClickListener(this);
		setupView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		// This is the first load for a newly created view; onResume also starts one each time the
		// fragment resumes.
		new MyInfoLoadTask(this).execute(new String[] { "GetStudentInfo" });
		return root;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onPause() {
		super.onPause();
		StatService.b(getActivity(), "MyActivity");
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume makes the name and avatar reflect the server's data after
		// returning from another screen.
		new MyInfoLoadTask(this).execute(new String[] { "GetStudentInfo" });
		StatService.a(getActivity(), "MyActivity");
	}


	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
	}

}

/*
 * Home screen fragment that builds the city, month and school selectors, the shortcut buttons and
 * the project list, and reloads its data on each resume. Loading is done by HomeDataTask actions
 * started with this fragment. The small listener classes hold the fragment and write its
 * package-private fields such as selectedDate, yearMonth, schoolCode and progressDialog.
 * onCreateView has to run before refresh, since refresh uses noDataLayout, projectListView and
 * footerView; the fragment lifecycle calls onResume after the view is created.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.widget.CustomListView;
import com.bc.widget.DateChooserDialog;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.MessageDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends MemberFragment implements
		View.OnClickListener {
	
	private TextView titleText;
	private TextView questionnaireButton;
	private TextView diaryButton;
	private TextView noticeButton;
	private TextView activityButton;
	CustomListView projectListView;
	RelativeLayout navPanel;
	RelativeLayout myPanel;
	private ImageView searchButton;
	private TextView cityText;
	private TextView moreText;
	private MessageDialog dialog;
	TextView dateText;
	View footerView;

	List projects;
	List members;
	Date selectedDate;
	TextView schoolText;
	com.bc.adapter.ProjectListAdapter projectAdapter;
	com.bc.adapter.HomeMyListAdapter memberAdapter;
	ResponseResult projectResult = new ResponseResult();
	private ResponseResult memberResult = new ResponseResult();
	com.bc.widget.GroupSelectDialog schoolDialog;
	com.bc.widget.LoadingDialog progressDialog;
	JSONObject inviteInfo;
	ResponseResult inviteResult = new ResponseResult();
	ResponseResult checkResult = new ResponseResult();
	LoadingDataLayout noDataLayout;
	/**
	 * Sent as citycode when the school list is requested; the city label set in onCreateView is
	 * fixed text and does not depend on this value.
	 */
	String cityCode = "58";
	/**
	 * Chosen month in yyyyMM form, set in onCreateView and by DateSelectListener.
	 */
	String yearMonth = "";
	/**
	 * Empty until a school is picked in SchoolSelectListener.
	 */
	String schoolCode = "";
	private List unusedList = new ArrayList<>();
	Context context;
	private com.bc.widget.ConfirmDialog inviteDialog;

	/**
	 * Search taps go through their own listener rather than onClick.
	 */
	private com.bc.widget.ActionClickListener searchClickListener = new SearchClickListener2(this);

	AdapterView.OnItemClickListener projectItemClickListener = new ProjectItemClickListener2(this);

	AdapterView.OnItemClickListener memberItemClickListener = new MemberItemClickListener(this);

	com.bc.adapter.ItemActionListener memberActionListener = new MemberActionListener(this);

	/**
	 * The dialog is built once with the cityCode string current at that moment, so reassigning
	 * cityCode later does not change these params unless this runs again.
	 */
	private void initSchoolPicker() {
		com.bc.netcore.RequestParams params = new com.bc.netcore.RequestParams();
		params.setController("school");
		params.setAction("shortlist");
		params.addParam("citycode", cityCode);
		schoolDialog = new com.bc.widget.GroupSelectDialog(this.context,
				"请选择学校", 
				params,
				new SchoolSelectListener(this),
				null);
		schoolText.setOnClickListener(this);
	}

	/**
	 * Does nothing until inviteInfo holds an invite. A missing createuser or groupname key is
	 * logged, and no dialog appears. Accept and refuse go to InviteAcceptListener and
	 * InviteRefuseListener, which start the matching HomeDataTask actions.
	 */
	final void showInviteDialog() {
		if (this.inviteInfo == null)
			return;
		try {
			String inviteText = inviteInfo.getString("createuser") + "邀请您加入到他的队伍("
					+ inviteInfo.getString("groupname") + ")中,参加大赛！";
			inviteDialog = new com.bc.widget.ConfirmDialog(this.context,
					inviteText, new InviteAcceptListener(
							this),new InviteRefuseListener(this));
			inviteDialog.show();
			inviteDialog.setTitleText("您有邀请信息");
			inviteDialog.setCancelText("拒绝");
			inviteDialog.setConfirmText("同意");
		} catch (JSONException ex) {
			Log.e("Home", ex.getMessage());
		}
	}



	/**
	 * Starts the project and member load, then picks the feedback: the full loading view when
	 * neither adapter exists yet, otherwise a footer at the end of the list. The invite is fetched
	 * again only while no invite dialog is on screen, so an open invite is not requested twice.
	 * The member check runs every time.
	 */
	public void refresh() {
		new HomeDataTask(this).execute(new String[] { "GetProjectMemberList" });

		if (this.projectAdapter == null && memberAdapter == null) {
			noDataLayout.showLoading();
		} else {
			this.projectListView.addFooterView(this.footerView);
		}
		if ((this.inviteDialog == null) || (!inviteDialog.isShowing())) {
			new HomeDataTask(this).execute(new String[] { "GetInvite" });
		}
		new HomeDataTask(this).execute(new String[] { "checkMember" });
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v)
	{
		// Repeated quick taps are dropped before any dialog or screen opens.
		if(com.bc.widget.ActionClickListener.isFastClick())
		{
			return;
		}

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.schoolText:
			// Null until initSchoolPicker has run from onCreateView.
			if (schoolDialog != null)
				schoolDialog.show();
			break;
		case R.id.questionnaireBt:
			dialog = new MessageDialog(context,"提示信息","不要着急！敬请期待^_^!",null);
			dialog.show();
			break;
		case R.id.diaryBt:
			intent.setClass(context, DiaryActivity.class);
			startActivity(intent);
			break;
		case R.id.noticeBt:
			intent.setClass(context, MessageActivity.class);
			startActivity(intent);
			break;
		case R.id.activityBt:
			intent.setClass(context, ActiveActivity.class);
			startActivity(intent);
			break;
		case R.id.dateText:
			// The chooser opens on the currently selected month and reports back through
			// DateSelectListener.
			new DateChooserDialog(context, 
					this.selectedDate, 
					new DateSelectListener(this), 
					null, 
					null).show();
			break;
		case R.id.moreText:
			intent.setClass(context, MyContestActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		View view=inflater.inflate(R.layout.activity_home, container, false);
		context = view.getContext();

		cityText = (TextView) view.findViewById(R.id.cityText);
		cityText.setText("沈阳");
		searchButton = (ImageView) view.findViewById(R.id.searchBt);

		dateText = (TextView) view.findViewById(R.id.dateText);
		// Starts on the current month; yearMonth and the label both come from this one date, so
		// they agree.
		selectedDate = new Date();
		yearMonth = DateTextUtils.formatDate(selectedDate, "yyyyMM");
		dateText.setText(DateTextUtils.formatDate(selectedDate, "yy年MM月"));

		schoolText = (TextView) view.findViewById(R.id.schoolText);
		schoolText.setText("同城高校");

		titleText = (TextView) view.findViewById(R.id.titleText);
		questionnaireButton = (TextView) view.findViewById(R.id.questionnaireBt);
		diaryButton = (TextView) view.findViewById(R.id.diaryBt);
		activityButton = (TextView) view.findViewById(R.id.activityBt);
		noticeButton = (TextView) view.findViewById(R.id.noticeBt);

		projectListView = (CustomListView) view.findViewById(R.id.projectListView);
		projectListView.setVisibility(View.VISIBLE);
		navPanel = (RelativeLayout) view.findViewById(R.id.navPanl);
		noDataLayout = (LoadingDataLayout) view.findViewById(R.id.noDataRL);
		myPanel = (RelativeLayout) view.findViewById(R.id.myPanl);
		moreText = (TextView) view.findViewById(R.id.moreText);

		noticeButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		diaryButton.setOnClickListener(this);
		activityButton.setOnClickListener(this);
		moreText.setOnClickListener(this);
		questionnaireButton.setOnClickListener(this);
		searchButton.setOnClickListener(searchClickListener);

		// Inflated without a parent so that refresh can attach it to the list as a footer.
		footerView = LayoutInflater.from(this.context).inflate(R.layout.pulllist_footer, null);
		initSchoolPicker();
		return view;

	}

	@Override
	public void onDestroy() {
		if (schoolDialog != null)
			schoolDialog.dismiss();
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
		StatService.b(getActivity(),"HomeActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Data is reloaded on every resume, including the first show and each return from a screen
		// opened here.
		refresh();
		StatService.a(getActivity(), "HomeActivity");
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

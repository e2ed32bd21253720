/*
 * Shows a project's discussion board. onCreate requires a nonzero "ProjectID", inflates a header
 * that holds the project title, wires the list, back and create listeners, and starts two
 * BbsListTask runs, "GetProject" and "GetBbsList". It also registers a receiver for reply and
 * praise broadcasts, loads a sound and sets up shake detection with a shake animation; onDestroy
 * releases each of these. The package-private fields items, page, itemCount, loading and hasMore
 * can be reached by same-package helpers given this activity.
 */
package com.velmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.BbsListAdapter;
import com.bc.adapter.BbsImageClickListener;
import com.bc.adapter.PraiseListener;
import com.bc.bean.Project;
import com.bc.netcore.ResponseResult;
import com.bc.util.ShakeDetector;
import com.bc.util.SoundPlayer;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class BbsActivity extends BaseActivity
{
	Context context;

	TextView titleView;

	private ImageView backButton;

	private ImageView createButton;
	LoadingDataLayout noDataLayout;

	RTPullListView listView;
	BbsListAdapter adapter;
	private View headerView;

	ResponseResult responseResult;
	Project project;

	ResponseResult projectResponse = new ResponseResult();
	ResponseResult listResponse = new ResponseResult();

	List items = new ArrayList();

	int projectId = 0;
	// the team whose posts the list shows (MyGroupBBSActivity); 0 shows the whole contest's
	int teamId = 0;
	int page = 1;
	int itemCount = 0;

	boolean loading = false;
	boolean hasMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		projectId = getIntent().getIntExtra("ProjectID", 0);
		if (projectId == 0)
		{
			// Returning here leaves receiver, soundPlayer and shakeHelper null, which is why
			// onDestroy checks each one.
			exitToMain();
			return;
		}

		setContentView(R.layout.activity_bbs);

		headerView = LayoutInflater.from(context).inflate(
				R.layout.bbs_head_tite_item, null);

		// The title view lives in the inflated header, so it must be looked up on headerView
		// rather than through the activity's findViewById.
		titleView = (TextView) headerView.findViewById(R.id.proTitle);

		noDataLayout = (LoadingDataLayout) findViewById(R.id.noDataRL);
		backButton = (ImageView) findViewById(R.id.backBt);
		createButton = (ImageView) findViewById(R.id.createBt);
		listView = (RTPullListView) findViewById(R.id.bbsListView);
		// The header goes in before any adapter is set; older Android versions reject headers
		// added afterwards.
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		listView.setonRefreshListener(new BbsRefreshListener(this));
		backButton.setOnClickListener(backClickListener);
		createButton.setOnClickListener(createClickListener);

		new BbsListTask(this).execute(new String[]{"GetProject"});

		// showLoading comes first, so the loading state is visible before the list request starts.
		noDataLayout.showLoading();
		new BbsListTask(this).execute(new String[]{"GetBbsList"});

		IntentFilter intentFilter = new IntentFilter();
		// The receiver gets only these two custom actions.
		intentFilter.addAction("BR_BBSAddReply");
		intentFilter.addAction("BR_BBSPraise");
		receiver = new BbsBroadcastReceiver(this);
		this.registerReceiver(receiver, intentFilter);

		soundPlayer = new SoundPlayer(context);
		soundPlayer.setSoundResId(R.raw.kuakua);
		soundPlayer.setMode(2);
		soundPlayer.load();

		shakeHelper = new ShakeDetector(context);
		// Loaded once and handed, together with this activity, to the shake callback.
		final Animation animRotate = AnimationUtils.loadAnimation(this,
				R.anim.shake);
		shakeHelper.setOnShakeListener(new BbsAnimationCallback(this,
				animRotate));
	}

	void showProjectTitle()
	{
		// Does nothing while project is null, so a call made before the project arrives leaves the
		// title unchanged.
		if (project != null)
		{
			titleView.setText(project.getTitle());
		}
	}

	@Override
	public void onDestroy()
	{
		// Cleanup runs before super.onDestroy, and each resource is null-checked because an early
		// exit from onCreate never creates them.
		if (receiver != null)
		{
			unregisterReceiver(receiver);
		}
		if (soundPlayer != null)
		{
			soundPlayer.release();
		}
		if (shakeHelper != null)
		{
			shakeHelper.stop();
		}
		super.onDestroy();
	}

	SoundPlayer soundPlayer;
	private ShakeDetector shakeHelper;
	private BroadcastReceiver receiver;

	// 列表滚动监听
	private AbsListView.OnScrollListener scrollListener = new BbsScrollListener(this);

	// 列表项点击
	private AdapterView.OnItemClickListener itemClickListener = new BbsItemClickListener(
			this);

	// 返回按钮点击事件
	private View.OnClickListener backClickListener = new BbsBackListener(this);

	// 添加按钮点击事件
	private View.OnClickListener createClickListener = new BbsAddClickListener(
			this);

	/**
	 * Field initializers run at construction, so these listeners exist before onCreate or the list
	 * code uses them.
	 */
	BbsImageClickListener adapterListener = new BbsImagePreviewListener(this);

	PraiseListener dataListener = new BbsPraiseListener(
			this);
}

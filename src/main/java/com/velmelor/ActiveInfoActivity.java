/*
 * Shows one activity's details and its sign-up list, and sets the sign-up button from the time
 * window, the capacity and whether the current member has already applied. onCreate reads
 * "ActiveID", leaves through exitToMain when it is 0, and otherwise binds the views and starts an
 * ActiveInfoTask with "GetInfo". fillData copies responseJson into the views and returns at once
 * while it is null. The apply list, applyCount and limit are kept in fields, and the button state
 * is computed from them.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.adapter.ActiveApplyAdapter;
import com.bc.bean.ActiveApply;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.util.HtmlImageGetter;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveInfoActivity extends BaseActivity implements View.OnClickListener
{
	Context context;

	private TextView titleView;

	private TextView activityTitleView;

	private TextView createTimeView;
	private TextView beginTimeView;
	private TextView endTimeView;

	private TextView addressView;
	TextView applyNumView;

	private TextView limitView;

	private TextView viewsView;

	private TextView replyCountView;
	private TextView shareCountView;

	private TextView contentView;

	TextView applyButton;

	TextView applyCountView;

	private ImageView backButton;

	private ImageView activityImage;

	JSONObject responseJson;
	ResponseResult responseResult;

	ResponseResult applyListResponse;
	CustomListView applyListView;
	LinearLayout moreLayout;
	List applyList = new ArrayList();
	ActiveApplyAdapter applyAdapter;

	int activeId = 0;
	private int limit = 0;

	int applyCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		// A missing extra reads as 0, the same as an explicit 0, and both skip setting the layout.
		activeId = getIntent().getIntExtra("ActiveID", 0);
		if (activeId == 0)
		{
			exitToMain();
		} else
		{
			setContentView(R.layout.activity_active_info);
			titleView = (TextView) findViewById(R.id.titleText);
			activityTitleView = (TextView) findViewById(R.id.acTitleText);

			createTimeView = (TextView) findViewById(R.id.createTimeText);
			beginTimeView = (TextView) findViewById(R.id.beginTimeText);
			endTimeView = (TextView) findViewById(R.id.endTimeText);
			addressView = (TextView) findViewById(R.id.addressText);
			applyNumView = (TextView) findViewById(R.id.applyNumText);
			limitView = (TextView) findViewById(R.id.limitText);
			viewsView = (TextView) findViewById(R.id.viewsText);
			replyCountView = (TextView) findViewById(R.id.replyCountText);
			shareCountView = (TextView) findViewById(R.id.shareCountText);
			contentView = (TextView) findViewById(R.id.contentText);
			backButton = (ImageView) findViewById(R.id.backBt);
			activityImage = (ImageView) findViewById(R.id.activieImg);
			applyButton = (TextView) findViewById(R.id.applyBt);
			applyListView = (CustomListView) findViewById(R.id.applyListView);
			applyListView.setEnableScroll(false);
			moreLayout = (LinearLayout) findViewById(R.id.getMoreLL);
			applyCountView = (TextView) findViewById(R.id.applyCountText);

			scrollView = (ScrollView) findViewById(R.id.scrollLay);

			backButton.setOnClickListener(backClickListener);

			ActiveInfoTask task = new ActiveInfoTask(this);
			task.execute("GetInfo");
		}
	}

	/**
	 * 填充数据
	 */
	final void fillData()
	{
		if (responseJson == null)
		{
			return;
		}

		try
		{
			activityTitleView.setText(responseJson.getString("title"));

			String ct = responseJson.getString("createtime");
			// createtime is formatted to a date string, parsed back into a Date, and then rendered
			// relative to now by timeAgo.
			ct = DateTextUtils.formatTimestamp(ct, "yyyy-MM-dd HH:mm:ss");
			Date d = DateTextUtils.parseDate(ct, "yyyy-MM-dd HH:mm:ss");
			ct = DateTextUtils.timeAgo(d);
			createTimeView.setText(ct);

			String bt = responseJson.getString("applybegintime");
			// Both sign-up times use a two-digit-year pattern followed by a fixed suffix, so they
			// read as start and end of registration.
			bt = DateTextUtils.formatTimestamp(bt, "yy年MM月dd日 HH:mm");
			beginTimeView.setText(bt + "报名开始");

			String et = responseJson.getString("applyendtime");
			et = DateTextUtils.formatTimestamp(et, "yy年MM月dd日 HH:mm");
			endTimeView.setText(et + "报名截至");

			String address = responseJson.getString("address");
			addressView.setText(address);

			String applynum = responseJson.getString("applynum");
			applyNumView.setText("已有" + applynum + "人报名");

			// limit is read as an int because it is compared with applyCount below; the other
			// counts are only displayed, so they are read as strings.
			limit = responseJson.getInt("limit");
			limitView.setText("限" + limit + "人报名");

			String views = responseJson.getString("views");
			viewsView.setText(views);

			// Reply and share counts are always shown as 0; they are not read from the response.
			String reply = "0";
			replyCountView.setText(reply);

			String share = "0";
			shareCountView.setText(share);

			String img = responseJson.getString("img");
			// img is a path appended to a fixed host prefix; an empty value skips loading
			// entirely.
			if (!TextUtils.isEmpty(img))
			{
				ImageLoader.getInstance().displayImage("http://contest.example" + img,
						activityImage);
			}

			HtmlImageGetter imgGetter = new HtmlImageGetter(context,
					contentView);
			// Html.fromHtml calls imgGetter for each img tag found in content.
			contentView.setText(Html.fromHtml(
					responseJson.getString("content"), imgGetter, null));

			String applyListStr = responseJson
					.getString("applylist");
			if (!TextUtils.isEmpty(applyListStr))
			{
				// applylist is a JSON array string turned into ActiveApply items; applyCount holds
				// the full count, not the number of rows shown.
				applyList = (List) JsonUtils.fromJson(
						applyListStr, List.class, ActiveApply.class);
				applyCount = applyList.size();

				// At most five applicants are shown. With 8 applicants there are 5 rows, the more
				// row is visible and the count text is "8人已报名". subList is a view backed by
				// applyList.
				if (applyList.size() > 5)
				{
					List subList = applyList.subList(0, 5);
					applyAdapter = new ActiveApplyAdapter(context, subList);
					applyListView.setAdapter(applyAdapter);

					moreLayout.setVisibility(View.VISIBLE);
					moreLayout.setOnClickListener(moreClickListener);
				} else
				{
					applyAdapter = new ActiveApplyAdapter(context, applyList);
					applyListView.setAdapter(applyAdapter);

					moreLayout.setVisibility(View.GONE);
				}

				applyCountView.setText(applyList.size() + "人已报名");
			} else
			{
				// With an empty applylist, applyList keeps its earlier contents, which start as an
				// empty list, while applyCount is reset to 0.
				applyCount = 0;
				applyCountView.setText("暂无人报名");
			}

			// 是否已报名
			long nowInt = Calendar.getInstance().getTimeInMillis() / 1000;

			if (responseJson.getLong("applybegintime") > nowInt)
			{
				applyButton.setText("报名未开始");
			} else if (responseJson.getLong("applyendtime") < nowInt)
			{
				applyButton.setText("报名已结束");
			} else// 判断是否已报名
			{
				// Capacity is checked first: with limit 10 and 10 applicants the button reads
				// "人员已满", and a limit of 0 always ends up there.
				if (applyCount < limit)
				{
					boolean alreadyApplied = false;
					// Linear scan comparing each applicant's member id with the signed-in member's
					// id; the first match stops the scan.
					Iterator i = applyList.iterator();
					while (i.hasNext())
					{
						ActiveApply item = (ActiveApply) i
								.next();
						if (item.getMemberid() == member
								.getId())
						{
							alreadyApplied = true;
							break;
						}
					}
					if (alreadyApplied)
					{
						applyButton.setText("您已报名");
					} else
					{
						// Only this branch restyles the button and attaches applyClickListener;
						// every other state leaves plain text and sets no listener here.
						applyButton.setText("我要报名");
						applyButton.setBackgroundResource(R.drawable.blue_background);
						applyButton.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.acapply, 0, 0, 0);
						applyButton.setTextColor(getResources()
								.getColorStateList(R.color.white));
						applyButton.setOnClickListener(applyClickListener);
					}
				} else
				{
					applyButton.setText("人员已满");
				}
			}
		} catch (JSONException e)
		{
			Log.e("ActiveInfoActivity", e.getMessage());
		}
	}

	// 报名
	private ActionClickListener applyClickListener = new EnrollClickAction(
			this);

	// 更多
	private ActionClickListener moreClickListener = new ActiveInfoSwitchClick(
			this);

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		default:
			break;
		}
	}

	// 返回按钮点击事件
	private View.OnClickListener backClickListener = new ActiveInfoClickListener(
			this);

	/**
	 * Assigned in onCreate, even though it is declared after the listener fields.
	 */
	private ScrollView scrollView;
}

/*
 * Shows one project's application list and invitation list as two tabs sharing a single
 * pull-to-refresh list view, with paging state kept in package-visible fields. onCreate requires a
 * non-zero ProjectID extra, binds the views and attaches listener objects that each receive this
 * activity. It leaves the list without an adapter. Every onResume calls reload, which empties both
 * lists, resets paging, restyles the tab buttons and starts an ApplyQueryTask for the tab that
 * tabIndex selects. Because the tab, scroll, refresh and item listeners all work on this
 * activity's fields, reload is the one place here that restarts loading.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ApplyActionListener;
import com.bc.adapter.ApplyListAdapter;
import com.bc.adapter.InviteActionListener;
import com.bc.adapter.InviteAdapter;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请列表
 *
 */
public class MyApplyActivity extends BaseActivity {

    private TextView titleText, joinText, createText;

    RTPullListView applyListView;
    TextView moreLoadText, noApplyText;
    TextView myApplyBt, myInviteBt;

    private View footerView;
    private ImageView backBt;
    ApplyListAdapter applyAdapter;
    InviteAdapter inviteAdapter;

    /**
     * Raw lists for the two tabs; reload clears them in place and then notifies the matching
     * adapter instead of replacing the list objects.
     */
    List applyList = new ArrayList(), inviteList = new ArrayList();

    int projectId = 0;

    int totalCount = 0;
    /**
     * A value of 1 selects the application tab and any other value selects the invitation tab,
     * because reload only tests tabIndex == 1.
     */
    int tabIndex = 1;
    int pageIndex = 1;
    private int initialPage = 1;
    int loadedCount = 0;
    boolean hasMore = false, isLoading = false;

    LoadingDialog loadingLayout;
    MessageDialog pageStateLayout;
    ResponseResult applyResult, inviteResult, loadResult;
    Context context;
    RequestParams requestHelper = new RequestParams();

    private View.OnClickListener tabClickListener = new MyApplyTabClickListener(this);

    /**
     * 加入团队
     */
    private View.OnClickListener joinClickListener = new MyApplyJoinGroupClickListener(this);

    /**
     * 创建团队
     */
    private View.OnClickListener createClickListener = new MyApplyCreateGroupClickListener(this);

    /**
     * 列表项点击
     */
    private AdapterView.OnItemClickListener itemClickListener = new MyApplyItemClickListener(this);

    /**
     * 申请、邀请列表回调
     */
    ApplyActionListener applyAdapterCallback = new MyApplyCallListener(this);
    InviteActionListener inviteAdapterCallback = new com.velmelor.InviteActionListener(this);

    /**
     * 列表滚动监听
     */
    private AbsListView.OnScrollListener scrollListener = new ApplyScrollListener(this);

    /**
     * 返回按钮
     */
    private View.OnClickListener backClickListener = new ReloadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        projectId = getIntent().getIntExtra("ProjectID", 0);
        // A missing ProjectID extra reads as 0, so the activity leaves through exitToMain and
        // returns before any layout is set or any view is looked up.
        if (projectId == 0) {
            exitToMain();
            return;
        }

        setContentView(R.layout.activity_my_apply);

        titleText = (TextView) findViewById(R.id.titleText);
        joinText = (TextView) findViewById(R.id.joinText);
        createText = (TextView) findViewById(R.id.createText);
        myApplyBt = (TextView) findViewById(R.id.myApplyBt);
        myInviteBt = (TextView) findViewById(R.id.myInviteBt);
        applyListView = (RTPullListView) findViewById(R.id.applyListView);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The footer is inflated with no parent so it can be attached to the list below; its text
        // view carries the paging status text.
        footerView = mInflater.inflate(R.layout.apply_pulllist_footer, null);

        noApplyText = (TextView) findViewById(R.id.noApplyText);
        moreLoadText = (TextView) footerView
                .findViewById(R.id.moreLoadTextView);

        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        applyListView.setOnScrollListener(scrollListener);
        applyListView.setShowLastUpdate(false);
        applyListView.setonRefreshListener(new MyApplyRefreshListener(this));
        applyListView.addFooterView(footerView);

        applyListView.setOnItemClickListener(itemClickListener);
        // The list starts with no adapter; applyAdapter and inviteAdapter stay null until
        // something assigns them, which is why reload null-checks both before notifying.
        applyListView.setAdapter(null);

        moreLoadText.setText("加载中...");

        joinText.setOnClickListener(joinClickListener);
        createText.setOnClickListener(createClickListener);

        myApplyBt.setOnClickListener(tabClickListener);
        myInviteBt.setOnClickListener(tabClickListener);

        // Opens on the application tab; the first query comes from onResume, which runs after
        // onCreate.
        tabIndex = 1;

    }

    /**
     * 重新加载
     */
    final void reload() {
        // Paging is reset before any clearing: back to page 1, no further pages known, and
        // isLoading raised before the new task is started.
        noApplyText.setVisibility(View.GONE);
        moreLoadText.setText("加载中...");
        pageIndex = 1;
        hasMore = false;
        isLoading = true;

        // Each list is cleared only when its adapter exists and it holds items, so an empty tab or
        // a tab with no adapter triggers no notify call.
        if (applyAdapter != null) {
            if (applyList != null && applyList.size() > 0) {
                applyList.clear();
                applyAdapter.notifyDataSetChanged();
            }
        }

        if (inviteAdapter != null) {
            if (inviteList != null && inviteList.size() > 0) {
                inviteList.clear();
                inviteAdapter.notifyDataSetChanged();
            }
        }

        // Example: with tabIndex 2 the right button gets sc_right_on and the task is started with
        // "GetInviteList"; with tabIndex 1 the left button is highlighted and "GetApplyList" is
        // requested.
        if (tabIndex == 1) {
            myApplyBt.setBackgroundResource(R.drawable.sc_left_on);
            myInviteBt.setBackgroundResource(R.drawable.sc_right);

            ApplyQueryTask loadData = new ApplyQueryTask(this);
            loadData.execute(new String[]{"GetApplyList"});
        } else {
            myApplyBt.setBackgroundResource(R.drawable.sc_left);
            myInviteBt.setBackgroundResource(R.drawable.sc_right_on);

            ApplyQueryTask invData = new ApplyQueryTask(this);
            invData.execute(new String[]{"GetInviteList"});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume fetches the current tab again whenever the user returns from
        // another screen, at the cost of a new request each time.
        reload();
    }

}

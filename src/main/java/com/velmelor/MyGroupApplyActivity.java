/*
 * Shows the applications to join one group in a pull-to-refresh list, with a footer for paging
 * status. onCreate requires non-zero ProjectID and GroupID extras and wires listener objects that
 * each receive this activity. It then starts a single GroupApplyTask for "GetApplyList". Data is
 * fetched once per creation, not on every resume. Paging and refresh state sit in package-visible
 * fields so those helper objects can read and change them.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ApplyActionListener2;
import com.bc.adapter.ApplyAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class MyGroupApplyActivity extends BaseActivity {
    Context context;

    private TextView titleText;
    TextView moreLoadText;
    private ImageView backBt;

    RTPullListView applyListView;
    List applyList = new ArrayList();
    ResponseResult refreshResult, moreResult;

    ApplyAdapter applyAdapter;

    int groupId = 0;
    private int projectId = 0;

    int totalCount = 0;
    int pageIndex = 1;
    private int initialPage = 1;
    int loadedCount = 0;
    boolean hasMore = false, isRefreshing = false;

    MessageDialog dataLayout;
    LoadingDialog loadingLayout;
    private View footerView;
    /**
     * 申请列表项点击
     */
    private AdapterView.OnItemClickListener itemClickListener = new ApplyItemClickListener(this);

    /**
     * 申请列表回调
     */
    ApplyActionListener2 applyAdapterCallback = new ApplyActionListener(this);

    /**
     * 列表滚动监听
     */
    private AbsListView.OnScrollListener scrollListener = new GroupApplyScrollListener(this);

    /**
     * 返回按钮
     */
    private View.OnClickListener backClickListener = new GroupReloadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        Intent intent = getIntent();
        projectId = intent.getIntExtra("ProjectID", 0);
        groupId = intent.getIntExtra("GroupID", 0);

        // A missing extra reads as 0, and either one being 0 sends the user out through
        // exitToMain; returning here stops the method before the layout exists.
        if (projectId == 0 || groupId == 0) {
            exitToMain();
            return;
        }
        setContentView(R.layout.activity_my_group_apply);

        titleText = (TextView) findViewById(R.id.titleText);
        applyListView = (RTPullListView) findViewById(R.id.applyListView);

        LayoutInflater mInflater = LayoutInflater.from(this);
        footerView = mInflater.inflate(R.layout.apply_pulllist_footer, null);

        // The status text view lives inside the footer, not the activity layout, so it must be
        // looked up on footerView.
        moreLoadText = (TextView) footerView
                .findViewById(R.id.moreLoadTextView);

        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        applyListView.setOnScrollListener(scrollListener);
        applyListView.setShowLastUpdate(false);
        applyListView.setonRefreshListener(new ApplyRefreshListener(this));
        applyListView.addFooterView(footerView);

        applyListView.setOnItemClickListener(itemClickListener);
        // The list starts without an adapter, and applyAdapter stays null until something assigns
        // it.
        applyListView.setAdapter(null);

        moreLoadText.setText("加载中...");

        // This is the only load started in this activity; resuming the screen does not repeat it.
        GroupApplyTask loadData = new GroupApplyTask(this);
        loadData.execute(new String[]{"GetApplyList"});

    }

}

/*
 * Shows the title and description of one invitation record, identified by the InvID extra within
 * the ProjectID project, and offers confirm and modify actions. onCreate requires both ids to be
 * non-zero, binds the views and attaches listener objects that receive this activity. Each
 * onResume starts an IndividualInfoTask with "GetInfo". showInvInfo copies the loaded Individual's
 * title and description into the views and does nothing while individual is null.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.Individual;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

@SuppressWarnings("rawtypes")
public class MyInvInfoActivity extends BaseActivity {

    Context context;
    private TextView titleText, iTitleText, sureGroupBt, modifyBt, descText;
    private ImageView backBt;

    ResponseResult loadResult;
    /**
     * This result is created up front, unlike loadResult, which stays null until it is assigned.
     */
    ResponseResult requestResult = new ResponseResult();
    LoadingDialog loadingLayout;

    Individual individual;

    int invId = 0;

    /**
     * 项目ID
     */
    int projectId = 0;

    private int retryCount = 0;
    /**
     * 修改受邀
     */
    private ActionClickListener modifyClickListener = new InvInfoButtonListener2(this);

    /**
     * 确认受邀
     */
    private ActionClickListener sureClickListener = new SureInvButtonListener(this);

    /**
     * 返回
     */
    private View.OnClickListener backClickListener = new InvRefreshClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        invId = intent.getIntExtra("InvID", 0);
        projectId = intent.getIntExtra("ProjectID", 0);

        // A missing id reads as 0; leaving through exitToMain and returning skips setContentView,
        // so no view is bound.
        if (invId == 0 || projectId == 0) {
            this.exitToMain();
            return;
        }
        setContentView(R.layout.activity_my_invinfo);

        titleText = (TextView) findViewById(R.id.titleText);
        iTitleText = (TextView) findViewById(R.id.iTitleText);
        backBt = (ImageView) this.findViewById(R.id.backBt);
        sureGroupBt = (TextView) findViewById(R.id.sureGroupBt);
        modifyBt = (TextView) findViewById(R.id.modifyBT);
        descText = (TextView) findViewById(R.id.descText);

        backBt.setOnClickListener(backClickListener);
        sureGroupBt.setOnClickListener(sureClickListener);
        modifyBt.setOnClickListener(modifyClickListener);

    }

    /**
     * 重新加载
     */
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, including the first one after onCreate, so the details are
        // fetched again each time the screen comes back.
        IndividualInfoTask loadData = new IndividualInfoTask(this);
        loadData.execute(new String[]{"GetInfo"});
    }


    /**
     * 显示详情
     */
    final void showInvInfo() {
        if (individual != null) {
            iTitleText.setText(individual.getTitle());
            descText.setText(individual.getDesc());
        }
    }
}

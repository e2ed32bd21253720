/*
 * Shows one group's details and members and, when the viewer owns the group, its pending
 * applications. onCreate requires non-zero ProjectID and GroupID extras and binds the views. Every
 * onResume starts a GroupInfoTask2 with "GetGroupInfo". showGroupInfo reads groupInfo, fills in
 * the name and size range and starts "GetMemberList". For an owner it also wires the apply, team
 * and modify buttons and starts "GetApplyList"; for a non-owner it hides the confirm button and
 * the apply area. The sure-group listener is attached whenever groupInfo is present, even if
 * parsing stopped part way.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.adapter.TeamerListAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomGridView;
import com.bc.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MyGroupInfoActivity extends BaseActivity {

    Context context;
    private TextView titleText, teamerCountText, groupNameText;
    private TextView viewApplyBt, teamNeedText, sureGroupBt, teamerBt, modifyBt;
    TextView applyCountText;
    private ImageView backBt;
    private RelativeLayout teamerLayout;
    private LinearLayout applyLayout;
    CustomGridView teamerGrid;
    TeamerListAdapter teamerAdapter;
    ResponseResult groupResult, memberResult, applyResult, groupInfoResult;
    LoadingDialog loadingLayout;
    List teamerList = new ArrayList();
    int groupId = 0;
    int projectId = 0;
    boolean isOwner = false;
    private int memberCount = 0;
    JSONObject groupInfo;

    /**
     * 查看成员列表
     */
    private AdapterView.OnItemClickListener teamerClickListener = new GroupMemberClickListener3(this);

    /**
     * 组队点击
     */
    private ActionClickListener teamerBtListener = new TeamerListButtonListener(this);

    /**
     * 改组点击
     */
    private ActionClickListener modifyBtListener = new MDGroupButtonListener(this);

    /**
     * 确认组队：取消点击
     */
    private View.OnClickListener sureClickListener = new SureGroupButtonListener(this);

    /**
     * 申请列表
     */
    private View.OnClickListener viewApplyClickListener = new ApplyListButtonListener(this);

    /**
     * 返回
     */
    private View.OnClickListener backClickListener = new GroupRefreshClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        projectId = intent.getIntExtra("ProjectID", 0);
        groupId = intent.getIntExtra("GroupID", 0);

        if (projectId == 0 || groupId == 0) {
            this.exitToMain();
            return;
        }
        setContentView(R.layout.activity_my_groupinfo);

        titleText = (TextView) findViewById(R.id.titleText);
        teamerCountText = (TextView) findViewById(R.id.havaTeamerText);
        groupNameText = (TextView) findViewById(R.id.groupNameText);
        teamerLayout = (RelativeLayout) findViewById(R.id.teamerLayout);
        applyLayout = (LinearLayout) findViewById(R.id.applyLayout);
        teamerGrid = (CustomGridView) findViewById(R.id.teamerGrid);
        applyCountText = (TextView) findViewById(R.id.applyCountText);
        viewApplyBt = (TextView) findViewById(R.id.viewApplyBT);
        teamNeedText = (TextView) findViewById(R.id.teamNeedText);
        sureGroupBt = (TextView) findViewById(R.id.sureGroupBt);
        teamerBt = (TextView) findViewById(R.id.teamerBT);
        modifyBt = (TextView) findViewById(R.id.modifyBT);
        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        teamerGrid.setEnableScroll(false);
        teamerGrid.setOnItemClickListener(teamerClickListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Group info is fetched on every resume, so details changed on screens opened from here
        // show up on return.
        GroupInfoTask2 groupInfoTask = new GroupInfoTask2(MyGroupInfoActivity.this);
        groupInfoTask.execute(new String[]{"GetGroupInfo"});
    }

    // Does nothing while groupInfo is null. Otherwise each JSON key must be present, because a
    // missing one throws and skips every later step in the try block, including the follow-up
    // requests.
    final void showGroupInfo() {
        if (groupInfo != null) {
            try {
                groupNameText.setText(groupInfo.getString("name"));
                // Ownership is an int flag: only 1 counts as owner, and any other value takes the
                // member branch.
                isOwner = (groupInfo.getInt("isowner") == 1);
                memberCount = groupInfo.getInt("membercount");
                // Example: minnum "3" and maxnum "5" give "组队需要3-5人"; both are read as strings, so
                // the numbers appear exactly as the server formats them.
                teamNeedText.setText("组队需要" + groupInfo.getString("minnum") + "-" + groupInfo.getString("maxnum") + "人");

                teamerLayout.setVisibility(View.VISIBLE);

                // These local task variables share names with the memberResult and applyResult
                // fields but are separate objects; the fields are not touched here.
                GroupInfoTask2 memberResult = new GroupInfoTask2(MyGroupInfoActivity.this);
                memberResult.execute(new String[]{"GetMemberList"});

                // The owner buttons get listeners only on this branch, so for non-owners they stay
                // without handlers.
                if (isOwner) {
                    applyLayout.setVisibility(View.VISIBLE);

                    viewApplyBt.setOnClickListener(viewApplyClickListener);
                    teamerBt.setOnClickListener(teamerBtListener);
                    modifyBt.setOnClickListener(modifyBtListener);

                    GroupInfoTask2 applyResult = new GroupInfoTask2(MyGroupInfoActivity.this);
                    applyResult.execute(new String[]{"GetApplyList"});

                } else {

                    // Non-owners lose the confirm button and the apply area; for owners,
                    // sureGroupBt keeps whatever visibility the layout gives it.
                    sureGroupBt.setVisibility(View.GONE);
                    applyLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                Log.e("MyGroupInfoActivity", e.getMessage());
            }

            /**
             * 是否确认组队
             */
            sureGroupBt.setOnClickListener(sureClickListener);

        }
    }
}

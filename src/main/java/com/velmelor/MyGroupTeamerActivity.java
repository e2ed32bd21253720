/*
 * Lists the members of one group. onCreate requires non-zero ProjectID and GroupID extras and
 * attaches an item listener, an adapter callback and a back listener, each receiving this
 * activity. It then starts one TeamerListTask with "GetStudentList". The list is loaded only at
 * creation, and teamerAdapter stays null until something assigns it.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bc.adapter.TeamerActionListener;
import com.bc.adapter.TeamerAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class MyGroupTeamerActivity extends BaseActivity {

    Context context;
    private ImageView backBt;
    ResponseResult listResult, moreResult;
    CustomListView teamerListView;
    List teamerList = new ArrayList();

    int groupId = 0;
    private int projectId = 0;

    TeamerAdapter teamerAdapter;

    /**
     * 出组点击
     */
    private AdapterView.OnItemClickListener itemClickListener = new TeamerItemClickListener(this);

    /**
     * 出组回调
     */
    TeamerActionListener teamerAdapterCallback = new TeamerActionHandler(this);

    /**
     * 返回
     */
    private View.OnClickListener backClickListener = new TeamerRefreshClickListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        projectId = intent.getIntExtra("ProjectID", 0);
        groupId = intent.getIntExtra("GroupID", 0);

        // A missing id reads as 0; the early return after exitToMain keeps the layout from being
        // set.
        if (projectId == 0 || groupId == 0) {
            this.exitToMain();
            return;
        }
        setContentView(R.layout.activity_my_group_teamer);

        teamerListView = (CustomListView) findViewById(R.id.teamerListView);
        backBt = (ImageView) findViewById(R.id.backBt);
        backBt.setOnClickListener(backClickListener);

        teamerListView.setOnItemClickListener(itemClickListener);

        // Loaded once per creation; resuming the screen does not repeat the request.
        TeamerListTask teamerTask = new TeamerListTask(MyGroupTeamerActivity.this);
        teamerTask.execute(new String[]{"GetStudentList"});
    }


}

/*
 * Lists the user's contest projects under an all, ongoing and ended radio filter, loading them
 * through ProjectListTask2 with one shared RequestParams. onCreate binds the views, attaches
 * listener objects that receive this activity, and calls loadProjects once. loadProjects sets the
 * controller and action and clears the parameters before it starts the task. refreshProjects
 * repeats the task without reconfiguring requestHelper, so it depends on whatever state is left on
 * that object.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bc.adapter.HomeMyListAdapter;
import com.bc.adapter.ItemActionListener;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDataLayout;

import java.util.List;

/**
 * 我的竞赛
 *
 */
public class MyContestActivity extends BaseActivity {

    private TextView titleText;

    private ImageView backBt;
    Context context;
    CustomListView projectListView;
    LoadingDataLayout loadingLayout;
    /**
     * One RequestParams is reused for every load, so its controller, action and params persist
     * from one task to the next.
     */
    RequestParams requestHelper = new RequestParams();
    List projectList;
    ResponseResult projectResult;
    HomeMyListAdapter projectAdapter;
    View footerView;

    RadioButton tabAll, tabDoing, tabEnd;

    private RadioGroup tabGroup;

    /**
     * 竞赛选项点击
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new ProjectFilterListener(this);

    /**
     * 项目列表项点击
     */
    AdapterView.OnItemClickListener itemClickListener = new ProjectItemClickListener3(this);

    /**
     * 列表项回调
     */
    ItemActionListener projectAdapterCallback = new ProjectActionListener(this);

    /**
     * 返回按钮
     */
    private View.OnClickListener backClickListener = new ContestReloadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_my_contest);

        titleText = (TextView) findViewById(R.id.titleText);
        projectListView = (CustomListView) findViewById(R.id.projectListView);
        LayoutInflater mInflater = LayoutInflater.from(this);
        footerView = mInflater.inflate(R.layout.pulllist_footer, null);
        loadingLayout = (LoadingDataLayout) findViewById(R.id.noDataRL);

        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        tabAll = (RadioButton) findViewById(R.id.tab_all);
        tabDoing = (RadioButton) findViewById(R.id.tab_doing);
        tabEnd = (RadioButton) findViewById(R.id.tab_end);

        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        projectListView.setOnItemClickListener(itemClickListener);
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        loadProjects();

    }


    /**
     * 加载竞赛列表
     */
    private void loadProjects() {
        loadingLayout.showLoading();

        requestHelper.setController("project");
        requestHelper.setAction("myprojectlist");
        // Clearing params drops any key left on this shared object by earlier requests before the
        // first list query.
        requestHelper.getParams().clear();

        ProjectListTask2 projectLoad = new ProjectListTask2(this);
        projectLoad.execute(new String[]{"GetProjectList"});
    }


    /**
     * 刷新竞赛列表
     */
    final void refreshProjects() {
        // Empties and redraws only when projectList is non-null and holds items, so a list that
        // was never loaded or is already empty skips the adapter call.
        if (projectList != null && projectList.size() > 0) {
            projectList.clear();
            projectAdapter.notifyDataSetChanged();
        }

        // The loading view goes up after the old rows are gone, so stale entries are not shown
        // under it.
        loadingLayout.showLoading();

        // Unlike loadProjects, this does not reset the controller, action or params, so the
        // request reuses whatever requestHelper currently holds.
        ProjectListTask2 projectLoad = new ProjectListTask2(this);
        projectLoad.execute(new String[]{"GetProjectList"});
    }


}

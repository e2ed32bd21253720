/*
 * Fragment that shows a pull-to-refresh list of contests, with a hidden search panel and four
 * filter pickers for school, status, year and category. onCreateView finds the views, wires the
 * list, search and filter listeners, builds the picker dialogs and starts the first load through
 * reloadProjects. The package-private fields hold state that the listener classes and
 * ProjectListTask can read and set: filter values, keyword, page index, loading flags, list data
 * and adapter. Pausing dismisses any open picker and ends the page statistic that resuming starts.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bc.adapter.HomeListAdapter;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 赛事列表展示页面
 * 
 */
public class ContestFragment extends MemberFragment
{
    /**
     * 标题，城市名称文本控件
     */
    private TextView titleView, cityView;

    /**
     * 学校，状态，年度，类别筛选文本域
     */
    TextView schoolView, statusView, yearView, typeView;
    
    /**
     * 筛选关键字输入框
     */
    ClearEditText keywordEdit;

    /**
     * 上下文内容
     */
    Context context;

    /**
     * 搜索，过滤按钮与搜索面板
     */
    private ImageView searchButton;
    ImageView filterButton;
    LinearLayout searchPanel;

    /**
     * 项目列表视图与无数据加载布局组件
     */
    RTPullListView projectListView;
    LoadingDataLayout loadingLayout;

    /**
     * 通用获取数据结果
     */
    ResponseResult result = new ResponseResult();

    /**
     * 赛事信息列表
     */
    List projectList = new ArrayList();
    HomeListAdapter adapter;

    /**
     * 分页、筛选状态与关键字
     */
    private int offset = 0;
    /**
     * 1-based page to request; reloadProjects sets it back to 1 before starting a load.
     */
    int pageIndex = 1;
    private int filterFlag = 0;
    private int pageSize = 1;
    int selectedIndex = 0;
    String keyword = "";
    /**
     * Sent as the citycode parameter of the school list request built in initFilterDialogs.
     */
    private String cityCode = "58";
    /**
     * Selected filter values; onCreateView sets selectedSchoolId to "0" before the dialogs are
     * built and the first load starts.
     */
    String selectedSchoolId = "", selectedStatus = "", selectedYear = "",
            selectedCategory = "";
    
    /**
     * Package-private so other classes in the package can read and set them; reloadProjects clears
     * isLoadingMore before a new load.
     */
    boolean isLoadingMore = false, isRefreshing = false;

    /**
     * 服务请求参数
     */
    RequestParams requestParams = new RequestParams();

    /**
     * 学校，状态，年度，类别选择框
     */
    com.bc.widget.GroupSelectDialog schoolDialog, statusDialog, yearDialog, typeDialog;
    
    /**
     * 输入法管理器
     */
    InputMethodManager inputMethodManager;

    View footerView;

    GestureDetector gestureDetector;
    /**
     * Touch listener that onCreateView registers with the host MainActivity.
     */
    TouchEventHandler pageListener;

    /**
     * 筛选按钮点击操作
     */
    private ActionClickListener filterClickListener = new FilterToggleClickListener(this);

    /**
     * 显示学校选择弹框
     */
    private ActionClickListener schoolClickListener = new ShowPickerClickListener(this);

    /**
     * 显示状态选择弹框
     */
    private ActionClickListener statusClickListener = new StatusFilterClickListener(this);

    /**
     * 显示年度选择弹框
     */
    private ActionClickListener yearClickListener = new YearFilterClickListener(this);

    /**
     * 显示类别选择弹框
     */
    private ActionClickListener typeClickListener = new TypeFilterClickListener(this);

    /**
     * 搜索
     */
    private ActionClickListener searchClickListener = new SearchClickListener(this);

    /**
     * 列表滚动监听器
     */
    private AbsListView.OnScrollListener scrollListener = new ProjectListScrollListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ProjectItemClickListener(this);
    

    /**
     * 初始化筛选面板中的学校、状态、年度、类别等对话框
     */
    private void initFilterDialogs()
    {
    	// The school picker gets a request for the school shortlist of cityCode rather than a
    	// fixed item list, and its initial value is "0".
    	RequestParams rp = new RequestParams();
    	rp.setController("school");
    	rp.setAction("shortlist");
    	rp.addParam("citycode", cityCode);
    	
    	schoolDialog = new GroupSelectDialog(context, "请选择学校", "0", rp, new SchoolPickerCallback(this), null);
    	schoolView.setOnClickListener(schoolClickListener);
    	
    	// Status values are fixed: "0" for all states, then "1" to "3".
    	statusDialog = new GroupSelectDialog(context, "请选择状态", "0", new StatusPickerCallback(this), null);
    	List statusList = new ArrayList();
    	statusList.add(new SelectListItem("0", "全部状态"));
    	statusList.add(new SelectListItem("1", "即将开始"));
    	statusList.add(new SelectListItem("2", "进行中"));
    	statusList.add(new SelectListItem("3", "已结束"));
    	statusDialog.setItems(statusList);
    	statusView.setOnClickListener(statusClickListener);
    	
    	yearDialog = new GroupSelectDialog(context, "请选择年度", new YearPickerCallback(this), null);
    	List yearList = new ArrayList();
    	Calendar cal = Calendar.getInstance();
    	// Years count down from next year: with current year Y, the loop adds Y+1, Y and Y-1. The
    	// "0" entry for all years then goes in front, giving four items.
    	int year = cal.get(Calendar.YEAR);
    	year ++;
    	
    	for(int i = 0; i < 3; i ++, year --)
    	{
    		yearList.add(new SelectListItem(String.valueOf(year), String.valueOf(year) + "年度"));
    	}
    	
    	// Inserted at index 0 so the all-years entry comes first and matches the selected value
    	// "0".
    	yearList.add(0, new SelectListItem("0", "全部年度"));
    	yearDialog.setSelectedValue("0");
    	yearDialog.setItems(yearList);
    	yearView.setOnClickListener(yearClickListener);
    	
    	// The category picker starts with only the all-categories entry "0", which is also its
    	// selected value.
    	typeDialog = new GroupSelectDialog(context, "请选择类别", new CategoryPickerCallback(this), null);
    	typeDialog.setSelectedValue("0");
    	List typeList = new ArrayList();
    	typeList.add(new SelectListItem("0", "全部类别"));
    	typeDialog.setItems(typeList);
    	typeView.setOnClickListener(typeClickListener);
    }
    
    /**
     * 重新加载比赛项目列表
     */
    final void reloadProjects()
    {
        pageIndex = 1;
        isLoadingMore = false;
        
        // The list is cleared and the adapter notified only when it holds items, so an empty or
        // null list skips the adapter call.
        if(null != projectList && projectList.size() > 0)
        {
            projectList.clear();
            
            adapter.notifyDataSetChanged();
        }
        
        // The loading view is shown before ProjectListTask starts the "GetProjectList" request
        // asynchronously.
        loadingLayout.showLoading();
        new ProjectListTask(this).execute(new String[]{"GetProjectList"});
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_contest, container, false);
        // The context comes from the inflated view and must be set before initFilterDialogs and
        // the input manager lookup use it.
        context = view.getContext();
        
        gestureDetector = new GestureDetector(getActivity(), new GestureListener(this));
        // The host must be a MainActivity; the cast throws for any other activity.
        pageListener = new TouchHideKeyboardListener(this);
        ((MainActivity) getActivity()).addTouchListener(pageListener);
        titleView = (TextView) view.findViewById(R.id.titleText);
        cityView = (TextView) view.findViewById(R.id.cityText);
        schoolView = (TextView) view.findViewById(R.id.schoolIDText);
        searchPanel = (LinearLayout) view.findViewById(R.id.searchPanl);
        statusView = (TextView) view.findViewById(R.id.statusText);
        yearView = (TextView) view.findViewById(R.id.yearText);
        typeView = (TextView) view.findViewById(R.id.typeText);
        keywordEdit = (ClearEditText) view.findViewById(R.id.keyEdit);
        cityView.setText("沈阳");
        searchButton = (ImageView) view.findViewById(R.id.searchBt);
        filterButton = (ImageView) view.findViewById(R.id.filterBt);
        loadingLayout = (LoadingDataLayout) view.findViewById(R.id.noDataRL);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        footerView = LayoutInflater.from(context).inflate(R.layout.pulllist_footer, null);
        projectListView = (RTPullListView) view.findViewById(R.id.projectListView);
        projectListView.setVisibility(View.VISIBLE);
        projectListView.setOnScrollListener(scrollListener);
        projectListView.setShowLastUpdate(false);       
        searchPanel.setVisibility(View.GONE);
        // 下拉刷新
        projectListView.setonRefreshListener(new RefreshListener(this));
        projectListView.setOnItemClickListener(itemClickListener);
        // 搜索按钮点击
        searchButton.setOnClickListener(searchClickListener);
        // 初始化筛选面板中的学校、状态、年度、类别等对话框
        selectedSchoolId = "0";
        // Must run after every filter TextView is found, because it attaches listeners to them. It
        // also runs after selectedSchoolId is set to "0".
        initFilterDialogs();
        // Dialogs and listeners are in place before reloadProjects starts the first load.
        filterButton.setOnClickListener(filterClickListener);
        // 初始化赛事列表
        reloadProjects();
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Ends the page statistic under the same name that onResume starts it with, keeping the
        // two calls paired.
        StatService.onPageEnd(getActivity(), "ContestActivity");

        // Any picker still open is dismissed so it does not stay on screen while the fragment is
        // paused; a dialog never built is skipped by its null check.
        if (null != schoolDialog) schoolDialog.dismiss();
        if (null != statusDialog) statusDialog.dismiss();
        if (null != yearDialog) yearDialog.dismiss();
        if (null != typeDialog) typeDialog.dismiss();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();

        StatService.onPageStart(getActivity(), "ContestActivity");
    }
    
    @Override
    public void onStart() { super.onStart(); }
    
    @Override
    public void onStop() { super.onStop(); }
}

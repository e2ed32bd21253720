/*
 * Main tabbed screen. onCreate sends users with no stored id to login and users with no stored
 * school to school selection, finishing itself in both cases. Otherwise it builds four fragments
 * sharing one empty argument Bundle, hands them to a TabController bound to the radio group, and
 * starts push and a version check. Back returns to the home tab, and on the home tab a second
 * press ends the process. Handlers added through addTouchListener see every touch before normal
 * dispatch.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bc.adapter.TabController;
import com.bc.netcore.ResponseResult;
import com.bc.util.FileDownloader;
import com.bc.util.PushHelper;
import com.bc.util.SharedPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity {

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		application = (BaseApplication) getApplication();
		application.getAppHelper().pushActivity(this);
		// A stored id of 0, the default when the key is missing, counts as not logged in.
		int userid = SharedPrefs.getInt(this, "id", 0);
		if(userid==0) {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			this.startActivity(intent);
			finish();
		} else {
			int schoolid = SharedPrefs.getInt(context, "schoolid", 0);
			if(schoolid==0) {
				Intent intent = new Intent();
				intent.setClass(this, SchoolActivity.class);
				this.startActivity(intent);
				finish();
			} else {
				setContentView(R.layout.activity_main);
				
				Bundle args = new Bundle();
				Fragment fh  = new HomeFragment();
				fh.setArguments(args);
				fragments.add(fh);
				Fragment fco = new ContestFragment();
				fco.setArguments(args);
				fragments.add(fco);
				Fragment ff  = new FindFragment();
				ff.setArguments(args);
				fragments.add(ff);
				Fragment fm  = new MyFragment();
				fm.setArguments(args);
				fragments.add(fm);
				
				tabGroup = (RadioGroup)this.findViewById(R.id.rg_tab);
				homeTab = (RadioButton)this.findViewById(R.id.tab_home);
				contestTab = (RadioButton)this.findViewById(R.id.tab_contest);
				findTab = (RadioButton)this.findViewById(R.id.tab_find);
				myTab = (RadioButton)this.findViewById(R.id.tab_my);
				
		        tabManager = new TabController(this, fragments, R.id.content,tabGroup);
		        tabManager.setOnTabSwitchListener(new MainRadioCheckListener(this));

				// 初始化push服务
				PushHelper.startPush(this);
				//检查新版本
				VersionCheckTask ct = new VersionCheckTask(this);
				String[] task = {"GetVersion"};
				ct.execute(task);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onResume() {
		// 移动数据统计分析
		super.onResume();
		StatService.a(this);
	}

	public void onPause() {
		// 移动数据统计分析
		super.onPause();
		StatService.b(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// On any tab other than home, Back only checks the home tab button. On the home tab each
		// press starts backPressResetTask on a new thread with resetCount zeroed and raises
		// backPressCount. The press that brings the count to 2 finishes activities down to this
		// one and exits the process; earlier presses show a toast.
		if (keyCode == KeyEvent.KEYCODE_BACK) 	{
			if(tabManager.getCurrentIndex()!=0)homeTab.setChecked(true);
			else {
				exiting = true;
			    thread = new Thread(backPressResetTask);
				resetCount = 0;
				thread.start();
				backPressCount++;
				if (backPressCount == 2) {
					exiting = false;
					application.getAppHelper().finishToActivity(MainActivity.class);
					finish();
					System.exit(0);
				} else Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa", Toast.LENGTH_SHORT).show();
			}
		}
		// Returns true for every key, so no key, Back included, reaches the default handling.
		return true;
	}

	Runnable backPressResetTask=new SplashCountdownRunnable(this);
	boolean exiting = true;
	int backPressCount = 0;
	int resetCount = 0;
	private Thread thread;
	JSONObject userInfo;
	Context context;
	ResponseResult responseResult;
	FileDownloader helper;
	
	private BaseApplication application;
	
	private RadioGroup tabGroup;
	private RadioButton homeTab;
	private RadioButton contestTab;
	private RadioButton findTab;
	private RadioButton myTab;
	
	private TabController tabManager;
	
	public List fragments = new ArrayList();
	
    private ArrayList touchListeners = new ArrayList(10);

    public void addTouchListener(TouchEventHandler eventHandler) {
        touchListeners.add(eventHandler);
    }

    /**
     * Every registered handler gets each event, in registration order, before normal dispatch. A
     * handler cannot stop the event, and a handler added twice is called twice.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Iterator iterator = touchListeners.iterator();
        while (iterator.hasNext()) {
            TouchEventHandler handler = (TouchEventHandler) iterator.next();
            handler.handleTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}

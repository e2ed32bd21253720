/*
 * Base screen that registers itself on the application's activity stack, loads the saved member
 * profile and routes back presses through one exit rule. onCreate sets app, pushes the activity
 * onto the stack held by app.getAppHelper() and fills member from shared preferences. exitToMain
 * pops the activity and decides whether the main screen has to be started before this one
 * finishes. The app field is set only in onCreate, so the stack helpers must not be called before
 * it.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.bc.bean.Member;
import com.bc.util.SharedPrefs;

public class BaseActivity extends Activity {
	public BaseApplication app;
	public Member member;
	
	public BaseActivity(){
		member=new Member();
	}

	 /**
     * 获取当前的Activity
     */
    public Class currentActivityClass(){
    	Activity activity= app.getAppHelper().getPreviousActivity();
    	if(activity==null)
    		return null;
    	else
    		return activity.getClass();
    }

    /**
     * 是否包含指定的Activity
     * @param clazz 指定的Class
     */
    public boolean isActivityStacked(Class clazz){
    	return app.getAppHelper().containsActivity(clazz);
    }
    
    /**
     * 退出到主页面
     */
    public void exitToMain(){    	
    	//移除此页面
    	app.getAppHelper().finishActivity(this);
    	// After this page is removed, an empty stack means nothing is left to show, so the main
    	// screen is started. If the only remaining entry is MainActivity and isRunning reports it
    	// as not running, a new main screen is started as well.
    	if(app.getAppHelper().getStackSize()==0){
    		//退出到首页
        	startActivity(new Intent(this, MainActivity.class));
    	}else if(app.getAppHelper().getStackSize()==1&&isActivityStacked(MainActivity.class)){
    		if(!app.getAppHelper().isRunning(MainActivity.class)){
    			//退出到首页
    			startActivity(new Intent(this, MainActivity.class));
    		}
    	}
    	// finish runs on every path, after any new main screen has been launched.
    	finish();
    }
    
    //移除指定退出的页面
    public void removeActivity(Class clazz){
    	app.getAppHelper().finishActivityOfClass(clazz);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得 App 对象
        this.app = (BaseApplication) getApplication();
        app.getAppHelper().pushActivity(this);
        // Missing preference keys fall back to 0 or an empty string, so an absent profile gives id
        // 0 and an empty name.
        member.setId(SharedPrefs.getInt(this, "id", 0));
        member.setName(SharedPrefs.getString(this, "name", ""));
        member.setMobile(SharedPrefs.getString(this, "mobile", ""));
        member.setSchoolid(SharedPrefs.getInt(this, "schoolid", 0));
        member.setIsimprove(SharedPrefs.getInt(this, "isimp", 0));
        member.setMembertype(SharedPrefs.getInt(this, "membertype", 0));
        member.setAvatar(SharedPrefs.getString(this, "avatar", ""));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
		 // Back goes through exitToMain so the stack bookkeeping and main-screen fallback apply;
		 // the event is still passed on to the superclass.
		 if(keyCode == KeyEvent.KEYCODE_BACK) {
		    	   exitToMain();
				}
		    	   return super.onKeyDown(keyCode, keyEvent);
		 }
    
    @Override
	public void onPause() {
		super.onPause();
		StatService.b(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//应用的统计时间
		StatService.a(this);
	}

}

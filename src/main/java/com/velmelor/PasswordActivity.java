/*
 * Presents three password fields (current, new and repeated) with a submit button and a back
 * image. onCreate only inflates the layout and wires the PasswordBackClick and PasswordSaveClick
 * listeners, each built with this activity. The edit fields, response and loadingDialog are
 * package-private, so the classes of this package that receive the activity can reach them.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

public class PasswordActivity extends BaseActivity {

	Context context;
	ResponseResult response;
	LoadingDialog loadingDialog;
	
	String curPassword;    //原有密码
	String newPassword;    //新密码   
	String repPassword;    //重复输入密码
	
	private ImageView backImage;
	//编辑框
	ClearEditText newPasswordEdit;
	ClearEditText repPasswordEdit;
	ClearEditText curPasswordEdit;
	
	private Button submitButton;
	
	//返回按钮
	private View.OnClickListener backListener = new PasswordBackClick(this);
	//提交操作
	private View.OnClickListener submitListener = new PasswordSaveClick(this);
	

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setContentView(R.layout.activity_password);
		
		submitButton = (Button) findViewById(R.id.submitBt);
		curPasswordEdit = (ClearEditText) findViewById(R.id.curPasswordEdit);
		newPasswordEdit = (ClearEditText) findViewById(R.id.newPasswordEdit);
		repPasswordEdit = (ClearEditText) findViewById(R.id.repPasswordEdit);
		
		backImage = (ImageView) findViewById(R.id.backBt); 
		backImage.setOnClickListener(backListener);
		
		// The listeners are created when the fields are initialised, before onCreate runs, but
		// they can only be attached here, once findViewById has returned the views.
		submitButton.setOnClickListener(submitListener);
	}

	


}

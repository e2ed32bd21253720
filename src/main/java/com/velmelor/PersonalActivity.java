/*
 * Profile completion screen. onCreate always starts a PersonalInfoTask with "GetInfo", and also
 * with "GetProject" when a ProjectID extra is given. showInfo fills the form from profile and
 * builds the choice dialogs; submitInfo checks the values and starts the "save" task. Colleges are
 * requested from the school controller with parent 0, and majors with the chosen college as
 * parent. An avatar change runs either a camera capture or a gallery pick, then a crop in
 * ClipImgActivity. All three come back through onActivityResult under request codes 1, 2 and 3.
 */
package com.velmelor;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.Project;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.util.BitmapUtils;
import com.bc.widget.CircleImageView;
import com.bc.widget.ClearEditText;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;
import com.bc.widget.PickPictureDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 信息完善页面
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {

	
	private ImageView backImage;
	private CircleImageView avatarImage;
	private TextView uploadView;
	private TextView schoolView;  //学校
	private ClearEditText nameEdit; //名称编辑框
	private ClearEditText stuNumEdit; //学号编辑区域
	private EditText featureEdit;//个性签名编辑框
	TextView genderView;
	TextView depView;  //院系
	TextView specialView;//专业
	TextView gradeView; //入学年份
	private TextView saveButton;
	
	
	/**
	 * Path of the cropped image that ClipImgActivity returns under "avatarPath"; it is set only in
	 * handleImageResult.
	 */
	String avatarPath;
	/**
	 * Shared by capture, pick and cleanup: captureImage sets it to a new MediaStore entry, a
	 * gallery pick overwrites it, and a cancelled capture deletes the entry and clears it.
	 */
	private Uri imageUri;
	private String imagePath;
	
	Context activity;
	ResponseResult infoResponse;
	ResponseResult projectResponse;
	ResponseResult saveResponse;
	ResponseResult schoolResponse;  //请求学校信息
	LoadingDialog loadingDialog;
	
	//性别dialog
	GroupSelectDialog genderDialog;
	//入学时间选择对话框
	GroupSelectDialog gradeDialog;
	
	//二级列表
	GroupSelectDialog depDialog;    //院系
	GroupSelectDialog specialDialog; //专业
	
	
	
	//获取资料
	JSONObject profile;
	//项目信息，projectId = 0 时不获取
	Project project;
	
	//相关参数
	String name;			//用户名
	/**
	 * Holds the code "1" or "2", not the label; showInfo maps "1" to the male label and any other
	 * value to the female one.
	 */
	String gender;			//性别
	String depId;			//院系ID
	String specialId;		//专业ID	
	String gradeYear;		//入学年份
	String stuNum; 			//学号
	String feature; 		//个性签名
	
	
	//其他参数  
	int projectId = 0;
	int inviteId = 0;
	
	
	
	//返回事件
	private View.OnClickListener backListener = new PersonalBackClick(this);
	
	
	
	/*------------------------------- 图片选择时间监听函数 ----------------------------*/
	/**
	 * 处理拍照、选图和裁切返回的图片
	 * @param resultCode
	 * @param data
	 */
	private void handleImageResult(int resultCode, Intent data) {
		// The parameter receives the request code from onActivityResult, so 3 means the crop
		// screen returned, 2 a gallery pick, and any other value (1) a camera capture.
		if (resultCode == 3) {
			avatarPath = data.getStringExtra("avatarPath");
			if (avatarPath != null && !avatarPath.isEmpty()) {
				Bitmap image = BitmapFactory.decodeFile(avatarPath);
				avatarImage.setImageBitmap(image);
			}
		} else {
			// 选中图片
			if (resultCode == 2) {
				if (data == null) {
					Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
					return;
				}
				imageUri = data.getData();
				if (imageUri == null) {
					Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
					return;
				}
			}
			
			// For a capture, imageUri is still the MediaStore entry made in captureImage; for a
			// pick, it was just replaced by the URI the picker returned.
			imagePath = BitmapUtils.getRealPathFromUri(activity, imageUri);
			// The extension check ignores case: a path ending in ".JPG" lowercases to ".jpg" and
			// passes, while ".gif" or a null path shows the error toast.
			if (imagePath != null && (imagePath.toLowerCase(Locale.getDefault()).endsWith(".png") || imagePath.toLowerCase(Locale.getDefault()).endsWith(".jpg") || imagePath.toLowerCase(Locale.getDefault()).endsWith(".webp"))) {
				Intent clipIntent = new Intent();
				clipIntent.setClass(activity, ClipImgActivity.class);
				clipIntent.putExtra("picPath", imagePath);
				// Request code 3 brings the cropped result back into the first branch of this
				// method.
				startActivityForResult(clipIntent, 3);
			} else{
				Toast.makeText(this, "选择图片文件不正确" + imagePath, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	
	
	/*------------------------------- 显示相关数据 ----------------------------*/
	/**
	 * 将数据显示在表单上
	 */
	final void showInfo(){
		if (profile != null) {
			// getString throws JSONException when a key is absent, so one missing key skips
			// everything after it here, including building the dialogs and attaching the click
			// listeners.
			try {
				// 头像
				if (!TextUtils.isEmpty(profile.getString("avatar"))) {
					// The profile's avatar value is appended to a fixed server base to form the
					// image URL.
					ImageLoader.getInstance().displayImage("http://server.example" + profile.getString("avatar"), avatarImage);
				}
				schoolView.setText(profile.getString("schoolname"));
				//是否完善个人信息 1 已完善
				if (member.getIsimprove() == 1) {
					// 性别
					gender = profile.getString("gender");
					// The saved values are copied into both the fields and the views only inside
					// this branch; otherwise gender, gradeYear, depId and specialId keep their
					// current values, and the dialogs below start with those as their
					// preselection.
					genderView.setText(gender.equals("1") ? "男" : "女");
					// 姓名
					name = profile.getString("name");
					nameEdit.setText(name);
					// 专业
					specialId = profile.getString("specialid");
					specialView.setText(profile.getString("specname"));
					// 院系
					depId = profile.getString("depid");
					depView.setText(profile.getString("depname"));
					// 入学
					gradeYear = profile.getString("grade");
					gradeView.setText(gradeYear);
					
					// 学号
					stuNum = profile.getString("stunum");
					stuNumEdit.setText(stuNum);
					
					// 特长
					feature = profile.getString("feature");
					featureEdit.setText(feature);
				}
				saveButton.setVisibility(View.VISIBLE);
				
				
				// 性别选择项
				genderDialog = new GroupSelectDialog(activity, "请选择性别", gender,
											new PersonalGenderPickListener(this), null);
				// The ids "1" and "2" are what ends up in gender and what submitInfo later checks
				// for emptiness.
				List genderList = new ArrayList();
				genderList.add(new SelectListItem("1", "男"));
				genderList.add(new SelectListItem("2", "女"));
				genderDialog.setItems(genderList);
				
				
				// 大概前五年
				gradeDialog = new GroupSelectDialog(activity, "请选择入学年份", gradeYear,
										new PersonalYearPickListener(this),
										null);
				List yearList = new ArrayList();
				// The year list starts at the current calendar year and counts down five entries:
				// for year Y the items are Y, Y-1, Y-2, Y-3 and Y-4, each using the year as both
				// id and label.
				int year = Calendar.getInstance().get(Calendar.YEAR);
				for (int i = 0; i < 5; i++) {
					yearList.add(new SelectListItem(String.valueOf(year), String.valueOf(year)));
					year--;
				}
				gradeDialog.setItems(yearList);
				
				/*
				 * 二级选择项
				 */
				// 院系选择 0 顶级
				RequestParams params = new RequestParams();
				params.setController("school");
				params.setAction("dropdeplist");
				params.addParam("schoolid", "" + member.getSchoolid());
				
				// Parent id 0 asks for the top level; the major dialog in onClick reuses the same
				// action with the chosen depId as parent.
				params.addParam("parentid", "0");
				depDialog = new GroupSelectDialog(activity, "请选择学院",
										depId, params,
										new PersonalCollegePickListener(this),
										null);				
				
				
				// Click handling is attached only here, after the profile has been shown, so these
				// views ignore clicks until showInfo completes without an exception.
				genderView.setOnClickListener(this);
				depView.setOnClickListener(this);
				specialView.setOnClickListener(this);
				gradeView.setOnClickListener(this);
				uploadView.setOnClickListener(this);
				saveButton.setOnClickListener(this);
				
			} catch (JSONException e) {
				Log.e("PersonalActivity", e.getMessage());
			}
			
		}
	}
	
	
	
	
	/*------------------------------- 提交处理 ----------------------------*/
	/**
	 * 提交操作
	 */
	private void submitInfo() {
		// The text fields are read from the views at submit time, while gradeYear, gender, depId
		// and specialId are used exactly as they stand in the fields.
		name = nameEdit.getText().toString().trim();
		stuNum = stuNumEdit.getText().toString().trim();
		feature = featureEdit.getText().toString().trim();
		
		
		// 检查数据是否填完
		if (TextUtils.isEmpty(name)) {
			// The checks run in a fixed order and only the first missing value is reported; for
			// example, with name filled and gradeYear empty, only the grade toast shows.
			Toast.makeText(getApplicationContext(), "请输入姓名！", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(gradeYear)) {
			Toast.makeText(getApplicationContext(), "请选择入学年份！",Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(gender)) {
			Toast.makeText(getApplicationContext(), "请选择性别！", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(depId)) {
			Toast.makeText(getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(specialId)) {
			Toast.makeText(getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(stuNum)) {
			Toast.makeText(getApplicationContext(), "请输入学号！", Toast.LENGTH_LONG).show();
		} else {
			// The dialog is kept in a field, not a local variable, so it stays reachable after
			// this method returns.
			loadingDialog = new LoadingDialog(activity, "正在保存...");//提示框
			loadingDialog.show();
			new PersonalInfoTask(this).execute("save"); // 保存个人资料
		}
	}
	
	
	
	
	
	/*------------------------------- 图片选择 ----------------------------*/
	final void captureImage() {
		// 检查SD卡存在
		String state = Environment.getExternalStorageState();
		// Capture needs mounted external storage; without it, only a toast is shown and no entry
		// is created.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			ContentValues values = new ContentValues();
			// An empty MediaStore entry is inserted first so the camera writes the photo to its
			// URI through EXTRA_OUTPUT; handleImageResult later resolves that same URI to a file
			// path.
			imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 1);
		} else{
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}	
	}
	
	final void pickImage() {
		// 选择图片
		Intent choosePictureIntent = new Intent();
		choosePictureIntent.setType("image/*");
		choosePictureIntent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(choosePictureIntent, 2);
	}
	
	
	
	
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#finish()
	 */
	@Override
	public void finish() {
		// Open dialogs are dismissed before the activity finishes. Each is null-checked because
		// specialDialog is made only on demand, and the others only once showInfo has run without
		// an exception.
		if(genderDialog != null)
			genderDialog.dismiss();
		
		if(gradeDialog != null)
			gradeDialog.dismiss();
		
		if(depDialog != null)
			depDialog.dismiss();
		
		if(specialDialog != null)
			specialDialog.dismiss();		
		
		super.finish();
	}



	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored, but a cancelled capture's blank entry is deleted. The
		// request code, not the result code, is what gets passed on.
		if (resultCode == RESULT_OK) {
			handleImageResult(requestCode, data);
		} else if (requestCode == 1 && imageUri != null) {
			// Clearing imageUri after the delete keeps a later result from resolving the removed
			// entry.
			getContentResolver().delete(imageUri, null, null);
			imageUri = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}



	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.genderText:
			if (genderDialog != null)
				genderDialog.show();
			break;
		case R.id.specialText:
			// A major can only be picked after a college, because depId is the parent id of the
			// major query.
			if (TextUtils.isEmpty(depId)) {
				Toast.makeText(this.getApplicationContext(), "请先选择学院！", Toast.LENGTH_LONG).show();
			} else {
				RequestParams params = new RequestParams();
				params.setController("school");
				params.setAction("dropdeplist");
				params.addParam("schoolid", "" + member.getSchoolid());
				
				params.addParam("parentid", depId);
				// The major dialog is rebuilt on every click, so a newly chosen college takes
				// effect; the other dialogs are built once in showInfo.
				specialDialog = new GroupSelectDialog(activity, "请选择专业",
													specialId, params,
													new PersonalMajorPickListener(this),
													new PersonalPickCancelListener(this));
				specialDialog.show();
			}
			break;
		case R.id.gradeText:
			if (gradeDialog != null)
				gradeDialog.show();
			break;
		case R.id.depText: //院系
			if (depDialog != null)
				depDialog.show();
			break;
		case R.id.uploadText: //上传头像
			new PickPictureDialog(activity, "提示",new PersonalRefreshAction(this),
												new PersonalReloadAction(this),
												null).show();
			break;
		case R.id.saveBt:
			submitInfo();
			break;			
		}
	}



	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		Intent intent = this.getIntent();
		// Both extras default to 0, and a ProjectID of 0 skips the project request below.
		projectId = intent.getIntExtra("ProjectID", 0);
		inviteId = intent.getIntExtra("InviteID", 0);
		
		//设置视图
		setContentView(R.layout.activity_personal);
		
		uploadView = (TextView) findViewById(R.id.uploadText); //上传txt
		genderView = (TextView) findViewById(R.id.genderText); //性别txt
		schoolView = (TextView) findViewById(R.id.schoolText); //学校txt
		depView = (TextView) findViewById(R.id.depText); //院系txt
		specialView = (TextView) findViewById(R.id.specialText); //专业txt
		gradeView = (TextView) findViewById(R.id.gradeText); //入学
		saveButton = (TextView) findViewById(R.id.saveBt); //保存
		
		nameEdit = (ClearEditText) findViewById(R.id.nameEdit); //姓名编辑
		stuNumEdit = (ClearEditText) findViewById(R.id.stuNumEdit); //学号编辑
		featureEdit = (EditText) findViewById(R.id.featuredit); //特长编辑
		avatarImage = (CircleImageView) findViewById(R.id.avatarImg); //头像显示
		backImage = (ImageView) findViewById(R.id.backBt);
		backImage.setOnClickListener(backListener);
		
		// The two requests are started one after the other; this method does not wait for either
		// before returning.
		new PersonalInfoTask(this).execute("GetInfo");
		if (projectId != 0) {
			new PersonalInfoTask(this).execute("GetProject");
		}
	}	
	
}

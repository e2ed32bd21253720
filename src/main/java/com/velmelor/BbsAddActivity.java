/*
 * Lets a member write a new topic for a project. The topic has text of at most 150 bytes, optional
 * images taken with the camera or picked from the gallery, and an optional group selection.
 * onCreate reads the project id, finds the views and then calls initGridAndGroups, which puts a
 * single "add" entry in the image grid and builds the group picker request. Camera and gallery
 * results come back through onActivityResult with request codes 1 and 2, and handleImageResult
 * merges them into the grid, trimming it to four entries after each pick. submit checks the fields
 * and starts BbsAddTask with "Create" behind a loading dialog.
 */
package com.velmelor;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.adapter.UploadFileAdapter;
import com.bc.adapter.UploadRemoveListener;
import com.bc.bean.FileInfo;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.util.BitmapUtils;
import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;
import com.bc.widget.filepicker.FileTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BbsAddActivity extends BaseActivity implements View.OnClickListener{

	Context context;//上下文
	private TextView titleText;//标题
	private EditText contentEdit;//内容输入框
	private TextView wordsButton;//清空按钮
	private CheckBox isShowGroupCheckBox;//是否显示组复选框
	TextView groupIdText;//群组
	private GridView imgGrid;//图片
	private ImageView backButton;// 返回按钮
	private Button submitButton;// 提交按钮

	ResponseResult listResult;
	ResponseResult createResponse;

	UploadFileAdapter imageAdapter;
	String selectedGroupIds;
	String content;
	LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager;
	GroupSelectDialog groupSelectDialog;
	private Uri imageUri;
	/**
	 * List behind UploadFileAdapter. It starts with only the addItem entry, whose type is "add".
	 */
	private List uploadFiles = new ArrayList<FileInfo>();
	private FileInfo addItem = new FileInfo();
	private String filePath;
	/**
	 * Grid position that the next picked image fills. handleImageResult appends a new entry when
	 * the entry at this position has type "add", and otherwise overwrites that entry in place.
	 */
	int selectedIndex = 0;
	int projectId = 0;
	/**
	 * 1 when the topic is shown in the selected groups, 0 otherwise. It is recomputed from the
	 * check box on every submit.
	 */
	int showGroup = 1;
	List tempFiles = new ArrayList();
	
	private UploadRemoveListener removeListener = new ConfirmDialogCallback(this);

	/**
	 * Only the gallery code 2 reads the URI from the result intent. For the camera code 1 the
	 * imageUri stored by openCamera is used, because the capture was written to that URI through
	 * EXTRA_OUTPUT.
	 */
	private void handleImageResult(int requestCode, Intent data) {
		if (requestCode == 2) {
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			} else {
				imageUri = data.getData();
				if(imageUri == null){
					Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		
		filePath = BitmapUtils.getRealPathFromUri(context, imageUri);
		
		// The extension test runs on the lower-cased path, so "IMG_1.JPG" is accepted. A ".jpeg",
		// ".gif" or null path gets the "选择图片文件不正确" toast and the grid is left unchanged.
		if(filePath != null && (filePath.toLowerCase(Locale.getDefault()).endsWith(".png") || filePath.toLowerCase(Locale.getDefault()).endsWith(".jpg") || filePath.toLowerCase(Locale.getDefault()).endsWith(".webp"))) {
			FileInfo item = new FileInfo();

			List<FileInfo> files = imageAdapter.getFiles();
			
			item.setType(FileTypeUtil.getFileType(filePath));
			item.setFilePath(filePath);

			// Choosing the "add" cell grows the list by one. Choosing an existing image swaps its
			// path and type, so the count stays the same.
			if (files.get(selectedIndex).getType().equals("add")) {
				imageAdapter.addFile(item);
			} else {
				files.get(selectedIndex).setFilePath(item.getFilePath());
				files.get(selectedIndex).setType(item.getType());
			}

			// Example: three images plus the "add" entry make four; a fourth image makes five, so
			// the last entry is removed and the grid holds four again.
			if(files.size() > 4) {
				imageAdapter.removeFile(files.size() - 1);
			}
			imageAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
		}
	}

    /**
     * Must run after onCreate has found the views, because it attaches listeners to the check box
     * and the grid. The group dialog gets a "group"/"mygroupidlistpro" request keyed by member id
     * and projectId.
     */
    private void initGridAndGroups() {
    	isShowGroupCheckBox.setOnCheckedChangeListener(new BbsAddGroupToggleListener(this));

    	RequestParams params = new RequestParams();
        params.setController("group");
        params.setAction("mygroupidlistpro");
        params.addParam("memberid", member.getId() + "");
        params.addParam("projectid", projectId + "");
        groupSelectDialog = new GroupSelectDialog(context, "请选择显示项目", params, new GroupSelectListener(this), null);
        
        // Index 0 and type "add" make the grid open with a single cell for adding an image.
        addItem.setIndex(0);
		addItem.setType("add");
		uploadFiles.add(addItem);

		imgGrid.setOnTouchListener(new MoveTouchListener(this));
		
		imageAdapter = new UploadFileAdapter(context, uploadFiles, removeListener);
		imgGrid.setAdapter(imageAdapter);
    }

    /**
     * Checks run in this order: non-empty trimmed text, a DateTextUtils.byteLength of at most 150,
     * and a group selection when the check box is ticked. The first failing check shows a toast
     * and nothing is sent.
     */
    private void submit(){
		content = contentEdit.getText().toString().trim();
		showGroup = isShowGroupCheckBox.isChecked() ? 1 : 0;

		if (TextUtils.isEmpty(content)){
			Toast.makeText(getApplicationContext(), "请输入话题内容！", Toast.LENGTH_LONG).show();
		} else if(DateTextUtils.byteLength(content) > 150) {
            Toast.makeText(getApplicationContext(), "话题内容过长！", Toast.LENGTH_LONG).show();
        } else if(showGroup == 1 && TextUtils.isEmpty(selectedGroupIds)){
			Toast.makeText(getApplicationContext(), "请选择所要显示的项目！", Toast.LENGTH_LONG).show();
		}else{
			loadingDialog = new LoadingDialog(context, "正在提交..", R.anim.loading, false);
			loadingDialog.show();

			new BbsAddTask(this).execute(new String[]{"Create"});
		}
    }
	
    /**
     * Inserts an empty MediaStore image row first so that the camera writes into that content URI.
     * The URI is kept in imageUri for handleImageResult, or deleted by onActivityResult if the
     * capture does not return RESULT_OK.
     */
    final void openCamera() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			imageUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			// 根据返回码识别当前操作
			startActivityForResult(intent, 1);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

    /**
     * Request code 2 tells handleImageResult to take the URI from the returned intent.
     */
    final void openGallery() {
    	Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 2);
    }

    /**
     * The group dialog is dismissed before the activity finishes so that it does not outlive the
     * activity's window.
     */
    @Override
	public void finish() {
		if (groupSelectDialog != null) {
			groupSelectDialog.dismiss();
		}

		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			handleImageResult(requestCode, data);
		} else if (requestCode == 1 && imageUri != null) {
			getContentResolver().delete(imageUri, null, null);
			imageUri = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		// 多次点击
		if (ActionClickListener.isFastClick()) {
			return;
		}

		switch (v.getId()) {
			case R.id.wordsButton: //清空按钮
				contentEdit.setText("");
				break;
		    case R.id.backBt:
		    	exitToMain();
				break;
			case R.id.groupIDText: //群组名称
			    if (groupSelectDialog != null){
			    	groupSelectDialog.show();
			    }
				break;
			case R.id.submitBt:
				submit();
				break;
		    default:
		        break;
	    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		Intent intent = getIntent();
		// A missing ProjectID extra gives 0, which leaves the screen before any layout is set, so
		// no view field is assigned on that path.
		projectId = intent.getIntExtra("ProjectID", 0);
		if (projectId == 0){
			//没有所需的数据不能向下执行
			exitToMain();
		}else{
			setContentView(R.layout.activity_bbs_add);
			
			// 输入管理器
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			
			titleText = (TextView) findViewById(R.id.titleText);// 标题
			contentEdit = (EditText) findViewById(R.id.contentEdit);// 内容
			wordsButton = (TextView) findViewById(R.id.wordsButton);//清空按钮
			isShowGroupCheckBox = (CheckBox) findViewById(R.id.isShowGroupCheckBox);
			groupIdText = (TextView) findViewById(R.id.groupIDText); // 群组
			imgGrid = (GridView) findViewById(R.id.imgGrid);// 图片
			
			backButton = (ImageView) findViewById(R.id.backBt);// 返回按钮
			backButton.setOnClickListener(this);
			wordsButton.setOnClickListener(this);
			groupIdText.setOnClickListener(this);
			submitButton = (Button) findViewById(R.id.submitBt);// 提交按钮
			submitButton.setOnClickListener(this);
			
			// Called last because it uses isShowGroupCheckBox and imgGrid, which are assigned
			// above.
			initGridAndGroups();
		}
	}

	// 点击键盘外部
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Acts only on ACTION_DOWN and only when a focused view with a window token exists; the
		// event still goes on to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}

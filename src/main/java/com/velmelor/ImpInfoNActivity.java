/*
 * Second profile step: the student edits a speciality text and sets an avatar from the camera or
 * the gallery, cropped by ClipImgActivity. captureImage starts the camera with request code 1 and
 * pickImage starts the gallery with 2. onActivityResult hands each RESULT_OK reply to
 * handleImageResult, which resolves a file path, checks its extension and opens ClipImgActivity
 * with request code 3, whose reply carries the clipped avatarPath shown in avatarView. onCreate
 * requires a non-zero ProjectID and starts ImpInfoTask2 with "GetStudentInfo" and "GetProject";
 * showInfo fills the speciality and the stored avatar.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.Project;
import com.bc.bean.Student;
import com.bc.netcore.ResponseResult;
import com.bc.util.BitmapUtils;
import com.bc.widget.LoadingDialog;

import java.util.Locale;

public class ImpInfoNActivity extends BaseActivity {
	
	Context context;
	
	private TextView titleView;
	
	private ImageView avatarView;
	EditText specialityEdit;
	Button submitButton;
	private TextView uploadView;
	
	private ImageView backButton;
	
	ResponseResult studentResult;
	ResponseResult projectResult;
	ResponseResult avatarResult;
	ResponseResult infoResult;
	
	Student student;
	Project project;
	
	int projectId = 0;
	int inviteId = 0;
	
	String imagePath;
	
	LoadingDialog picker;
	
	private InputMethodManager inputManager;

	/**
	 * Shared between captureImage and the result handling: it holds the MediaStore entry the
	 * camera writes into, or the gallery's returned uri.
	 */
	private Uri imageUri;
	private String filePath;
	String avatarPath;

	View.OnClickListener pickClickListener = new ImpInfoNSubmitListener(this);
	private View.OnClickListener backClickListener = new ImpInfoNBackListener(this);
	private View.OnClickListener uploadClickListener = new ImpInfoNExitClickListener(this);

	/**
	 * Called only for RESULT_OK replies, with request code 1, 2 or 3.
	 */
	private void handleImageResult(int requestCode, Intent intent){
		// Result of the clip screen: show the clipped avatar
		if (requestCode == 3) {
			avatarPath = intent.getStringExtra("avatarPath");
			if(avatarPath != null && !avatarPath.isEmpty()){
				Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
				avatarView.setImageBitmap(bitmap);
			}
			return;
		}

		// For request code 1 this block is skipped, and imageUri still holds the entry that
		// captureImage created before the camera wrote to it.
		if (requestCode == 2) {
			if (intent == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			imageUri = intent.getData();
			if (imageUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
		}

		// Turns the content uri into a file path; a null path is rejected by the check below.
		filePath = BitmapUtils.getRealPathFromUri(context, imageUri);

        // The extension check ignores case, so "photo.JPG" passes while ".jpeg" or ".gif" files
        // are refused.
        if (filePath == null || (!filePath.toLowerCase(Locale.getDefault()).endsWith(".png")
                && !filePath.toLowerCase(Locale.getDefault()).endsWith(".jpg")
                && !filePath.toLowerCase(Locale.getDefault()).endsWith(".webp"))) {
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
            
        }
        else {
            
            Intent i = new Intent();
            i.setClass(context, ClipImgActivity.class);
            i.putExtra("picPath", filePath);
            // The clip screen's reply comes back as request code 3 and is handled at the top of
            // this method.
            startActivityForResult(i, 3);
        }
	}
	
	
	final void showInfo(){
		if(student != null){
			
			specialityEdit.setText(student.getFeature());
			// The stored avatar is a relative path added to a fixed media prefix; a loading error
			// is caught and only the path is logged.
			if(!TextUtils.isEmpty(student.getAvatar())){
				try{
					ImageLoader.getInstance().displayImage("http://media.example" + student.getAvatar(), avatarView);
		    	}catch(Exception e){
		    		Log.w("ImpInfoN", student.getAvatar());
		    	}
			}

			
		}
	}
	
	final void captureImage() {
        // Runs only when external storage is mounted; an empty MediaStore row is inserted to get a
        // uri that the camera fills through EXTRA_OUTPUT.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1);
        } else {
        	Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
	
	final void pickImage(){
        Intent intent;
        intent = new Intent();
        // Any image MIME type is accepted from a content picker; the reply uses request code 2.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
    }
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		Intent intent = this.getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		if(projectId == 0){
			this.exitToMain();
			return;
		}
		
		inviteId = intent.getIntExtra("InviteID", 0);

		setContentView(R.layout.activity_applyjoin_impinfo2);
		
		inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		titleView = (TextView) findViewById(R.id.titleText);


		specialityEdit = (EditText)findViewById(R.id.specialityEdit);
		
		avatarView = (ImageView)findViewById(R.id.avatarImg);
		uploadView = (TextView)findViewById(R.id.uploadText);

		backButton = (ImageView) findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);
		
		submitButton = (Button)findViewById(R.id.submitBt);
		uploadView.setOnClickListener(uploadClickListener);
		
		// Student info and project data load as two independent tasks.
		new ImpInfoTask2(this).execute(new String[]{"GetStudentInfo"});
		new ImpInfoTask2(this).execute(new String[]{"GetProject"});

	}
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 return super.onKeyDown(keyCode, event);
	 }
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down that reaches the activity hides the soft keyboard, if a focused view has a
        // window token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	if(this.getCurrentFocus() != null){
        		if (this.getCurrentFocus().getWindowToken() != null) {
                    inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    		InputMethodManager.HIDE_NOT_ALWAYS);
                }
        	}
        }
        return super.onTouchEvent(event);
    }
	
	public void finish(){
		super.finish();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK reaches handleImageResult; a cancelled capture's blank entry is
        // deleted.
        if (resultCode == RESULT_OK) {
        	handleImageResult(requestCode, intent);
        } else if (requestCode == 1 && imageUri != null) {
            // imageUri is cleared so a later result cannot reuse the deleted entry.
            getContentResolver().delete(imageUri, null, null);
            imageUri = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}

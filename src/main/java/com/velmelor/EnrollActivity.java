/*
 * Drives the enrollment upload page for one project and group. onCreate requires non-zero
 * ProjectID and GroupID extras, binds the upload list with a footer and the buttons to their
 * listener objects, then starts an EnrollTask with "GetFlowDocList". When the file picker returns,
 * onActivityResult writes the chosen file into the ProjectFlowDoc at currentIndex in docList and
 * refreshes the adapter.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ProjectDocAdapter2;
import com.bc.bean.ProjectFlowDoc;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.filepicker.FileTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名
 * 
 */
public class EnrollActivity extends BaseActivity {
	Context context;
	private TextView titleText;
	TextView saveButton;
	TextView sureButton;
	TextView tipText;
	CustomListView uploadListView;
	private ImageView backButton;
	private TextView backGroupButton; 
	
	View footerView;
	MessageDialog uploadTask;
	ProjectDocAdapter2 uploadAdapter;
	LoadingDialog progressDialog;
	ResponseResult groupResult;
	ResponseResult projectResult;
	ResponseResult uploadResult;
	ResponseResult docResult;
	
	int groupId=0;
	int projectId=0;
	int pageIndex=0;
	int pageSize=0;
	int loadCount=0;
	List docList=new ArrayList();
	/**
	 * Index into docList of the row whose file is being picked. It must point at that row before
	 * the picker returns, because onActivityResult writes to that position.
	 */
	int currentIndex=0;
	
	private ActionClickListener backGroupListener=new ResignTeamClickListener(this);
	private ActionClickListener saveListener=new UploadClickListener(this);
	private ActionClickListener sureListener=new SubmitClickListener2(this);
	private View.OnClickListener backListener=new EnrollClickListener(this);
	private AdapterView.OnItemClickListener docItemClickListener=new FlowDocItemClickListener(this);	
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent intent){
		// Only request code 0 with RESULT_OK is handled; cancels and other codes go straight to
		// the superclass. The returned "result" list must hold at least one path, and only the
		// first path is used. Its file type is derived from that path by FileTypeUtil.
		if(requestCode==0&&resultCode==Activity.RESULT_OK){
			List<String> paths=intent.getStringArrayListExtra("result");
			((ProjectFlowDoc)docList.get(currentIndex)).setFilePath(paths.get(0));
			((ProjectFlowDoc)docList.get(currentIndex)).setDoctype(FileTypeUtil.getFileType(paths.get(0)));
			// Refreshes the list so the row shows the new path and type.
			uploadAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		Intent intent=getIntent();
		projectId=intent.getIntExtra("ProjectID",0);
		groupId=intent.getIntExtra("GroupID", 0);
		if(projectId==0||groupId==0){
			exitToMain();
		}
		else{
			setContentView(R.layout.activity_enroll);
			titleText=(TextView)findViewById(R.id.titleText);
			
			uploadListView=(CustomListView)findViewById(R.id.uploadListView);
			footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
			// The footer is added before any adapter is set, which is the order older ListView
			// versions require. The list then starts with no adapter.
			uploadListView.addFooterView(footerView);
			uploadListView.setAdapter(null);
						
			tipText=(TextView)findViewById(R.id.tipText);
			sureButton=(TextView)findViewById(R.id.sureBt);
			saveButton=(TextView)findViewById(R.id.saveBt);
			backButton=(ImageView)findViewById(R.id.backBt);
			backGroupButton=(TextView)findViewById(R.id.backGroupBt);
			backButton.setOnClickListener(backListener);
			sureButton.setOnClickListener(sureListener);
			saveButton.setOnClickListener(saveListener);
			uploadListView.setOnItemClickListener(docItemClickListener);
			backGroupButton.setOnClickListener(backGroupListener);
			//数据初始化
			EnrollTask task=new EnrollTask(this);
			task.execute(new String[]{"GetFlowDocList"});
		}
	}
		
}

/*
 * Shows a project group's flow documents in a list and lets the user attach a local file to an
 * entry before saving or submitting. onCreate leaves for the main screen unless both the ProjectID
 * and GroupID extras are non-zero. It then wires the back, save and confirm buttons and the list's
 * item clicks to listener objects built with this activity, and starts a GroupUploadTask with
 * "GetFlowDocList". When the file picker returns with request code 0, onActivityResult writes the
 * chosen path and its file type into the entry at selectedIndex.
 */
package com.velmelor;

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

public class GroupUploadActivity extends BaseActivity {

	Context context;
	
	CustomListView uploadListView;
	TextView saveButton;
	TextView tipView;
	
	ResponseResult listResult;
	ResponseResult saveResult;
	ResponseResult submitResult;
	
	MessageDialog listAdapter;
	LoadingDialog dialog;
	
	/**
	 * Raw list whose entries are read back as ProjectFlowDoc; onActivityResult indexes it with
	 * selectedIndex.
	 */
	List flowDocs = new ArrayList();
	ProjectDocAdapter2 docAdapter;
	
	/**
	 * Index into flowDocs of the entry that the next picker result updates; it must be in range
	 * when request code 0 returns, or get throws.
	 */
	int selectedIndex = 0;
	View footerView;
	
	private TextView titleView;
	
	private ImageView backButton;
	
	/**
	 * Each listener is constructed with this activity, so clicks are handled outside this class.
	 */
	private ActionClickListener saveListener = new GroupUploadSubmitListener(this);
	private ActionClickListener uploadListener = new GroupSubmitListener(this);
	private View.OnClickListener backClickListener = new GroupUploadClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new GroupUploadItemClickListener(this);
	
	
	int groupId = 0;
	int projectId = 0;
	int pageIndex = 0;
	int pageSize = 0;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		// Only request code 0 with RESULT_OK is handled, and only the first path of the "result"
		// list is used, so a picker returning three paths still sets one file.
		if(requestCode == 0 && resultCode == RESULT_OK){
			ArrayList paths = intent.getStringArrayListExtra("result");
			String filePath = (String)paths.get(0);
			((ProjectFlowDoc)flowDocs.get(selectedIndex)).setFilePath(filePath);
			((ProjectFlowDoc)flowDocs.get(selectedIndex)).setDoctype(FileTypeUtil.getFileType(filePath));
			// Redraws the rows so the changed entry shows its new path and type.
			docAdapter.notifyDataSetChanged();
		}
		
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		Intent intent = this.getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		groupId = intent.getIntExtra("GroupID", 0);
		
		// getIntExtra returns the default 0 when an extra is missing, so a missing ID is treated
		// like a zero ID; returning before setContentView skips all view setup.
		if(projectId == 0 || groupId == 0){
			this.exitToMain();
			return;
		}
		
		setContentView(R.layout.activity_group_upload);
		
		titleView = (TextView)findViewById(R.id.titleText);
		tipView = (TextView)findViewById(R.id.tipText);
		
		
		uploadListView = (CustomListView)findViewById(R.id.uploadListView);
		// The footer layout is inflated without a parent and added below the list rows.
		footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
		uploadListView.addFooterView(footerView);

		saveButton = (TextView)findViewById(R.id.saveBt);
		
		backButton = (ImageView)findViewById(R.id.backBt);
		
		backButton.setOnClickListener(backClickListener);
		saveButton.setOnClickListener(saveListener);
		findViewById(R.id.sureBt).setOnClickListener(uploadListener);
		
		uploadListView.setOnItemClickListener(itemClickListener);
		
		// The document list is loaded in the background; flowDocs stays empty until that task
		// fills it.
		new GroupUploadTask(this).execute(new String[]{"GetFlowDocList"});
	}

	
}

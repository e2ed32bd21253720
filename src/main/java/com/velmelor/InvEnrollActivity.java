/*
 * Enrollment screen for an individual entry, given by the InvID extra, in a project: it lists the
 * flow documents, lets the user attach a file to an entry, and offers save, submit and
 * cancel-enrollment buttons. onCreate leaves for the main screen unless both ProjectID and InvID
 * are non-zero, then wires each button and the list's item clicks to listener objects built with
 * this activity. It then starts an InvEnrollTask with "GetFlowDocList". A picker reply with
 * request code 0 sets the file path and type of the flowDocs entry at selectedIndex.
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

public class InvEnrollActivity extends BaseActivity {

	Context context;
	
	CustomListView uploadListView;
	TextView sureButton;
	TextView saveButton;
	TextView tipView;
	private TextView backGroupButton;
	
	/**
	 * Holders for the replies of the enroll, save, list and group requests.
	 */
	ResponseResult enrollResult;
	ResponseResult saveResult;
	ResponseResult listResult;
	ResponseResult groupResult;
	
	MessageDialog listAdapter;
	LoadingDialog dialog;
	
	ProjectDocAdapter2 docAdapter;

	int invId = 0;
	int projectId = 0;
	
	int pageIndex = 0;
	int pageCount = 0;
	
	int currentIndex = 0;
	
	/**
	 * Entries are read back as ProjectFlowDoc; selectedIndex picks the one a picker reply updates.
	 */
	List flowDocs = new ArrayList();
	int selectedIndex = 0;
	View footerView;
	
	private TextView titleView;
	
	private ImageView backButton;
	
	private ActionClickListener backGroupListener = new CancelEnrollClickListener(this);
	private ActionClickListener saveListener = new UploadDocClickListener(this);
	private ActionClickListener sureListener = new SubmitDocClickListener(this);
	private View.OnClickListener backClickListener = new InvEnrollButtonListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new DocItemClickListener(this);
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		// Only request code 0 with RESULT_OK is handled, and only the first returned path is used;
		// selectedIndex must point into flowDocs at that moment.
		if(requestCode == 0 && resultCode == RESULT_OK){
			ArrayList paths = intent.getStringArrayListExtra("result");
			String filePath = (String)paths.get(0);
			((ProjectFlowDoc)flowDocs.get(selectedIndex)).setFilePath(filePath);
			((ProjectFlowDoc)flowDocs.get(selectedIndex)).setDoctype(FileTypeUtil.getFileType(filePath));
			// Redraws the list so the updated entry shows its file.
			docAdapter.notifyDataSetChanged();
		}
		
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		Intent intent = this.getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		invId = intent.getIntExtra("InvID", 0);
		
		// A missing extra reads as 0, so either ID being absent sends the user back to the main
		// screen.
		if(projectId == 0 || invId == 0){
			this.exitToMain();
			return;
		}
		
		setContentView(R.layout.activity_inv_enroll);
		
		titleView = (TextView)findViewById(R.id.titleText);
		tipView = (TextView)findViewById(R.id.tipText);
		
		
		uploadListView = (CustomListView)findViewById(R.id.uploadListView);
		footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
		uploadListView.addFooterView(footerView);
		// The list starts with only the footer and no adapter.
		uploadListView.setAdapter(null);
		
		sureButton = (TextView)findViewById(R.id.sureBt);
		saveButton = (TextView)findViewById(R.id.saveBt);
		
		backButton = (ImageView)findViewById(R.id.backBt);
		
		backGroupButton = (TextView)findViewById(R.id.backGroupBt);
		
		backButton.setOnClickListener(backClickListener);
		sureButton.setOnClickListener(sureListener);
		saveButton.setOnClickListener(saveListener);
		
		uploadListView.setOnItemClickListener(itemClickListener);
		// The cancel-enrollment button is wired along with the other actions.
		backGroupButton.setOnClickListener(backGroupListener);
		
		// The documents load in the background, so flowDocs stays empty until the task fills it.
		new InvEnrollTask(this).execute(new String[]{"GetFlowDocList"});
	}

	
}

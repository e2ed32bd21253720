/*
 * Shows the document list for one project and one InvID, and lets the user attach a local file to
 * a chosen row. onCreate checks both IDs from the intent, wires the save, sure, back and list-item
 * listeners, then starts DocNetTask with "GetFlowDocList" to fill the list. The file picker
 * returns through onActivityResult with request code 0. That writes the chosen path and its
 * detected type into the ProjectFlowDoc at selectedIndex and refreshes flowDocAdapter, so
 * selectedIndex must still name the row the pick was started for.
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

public class InvUploadActivity extends BaseActivity{
	TextView tipView;
	ProjectDocAdapter2 flowDocAdapter;
	ResponseResult docListResult, uploadResult, deleteResult;
	CustomListView uploadListView;
	Context context;
	int invId = 0, projectId=0;
	int unusedCountN = 0, unusedCountO = 0, unusedCountP = 0;
	View footerView;
	/**
	 * Raw list of ProjectFlowDoc entries; onActivityResult casts each element it touches, so any
	 * other type here would throw.
	 */
	List flowDocs=new ArrayList();
	int selectedIndex = 0;

	private ActionClickListener saveListener = new UploadClickListener2(this);
	private ActionClickListener unusedListener = new SubmitClickListener3(this);
	/**返回*/
	private View.OnClickListener backListener = new InvUploadClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new DocItemClickListener2(this);

	MessageDialog pickerDialog;
	LoadingDialog selectDialog;
	private TextView titleView;

	TextView saveView;
	private ImageView backView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code goes straight to the superclass, and only the first path in the
		// "result" list is kept.
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> selected = data.getStringArrayListExtra("result");
				String currentPath = selected.get(0);
				((ProjectFlowDoc)flowDocs.get(selectedIndex)).setFilePath(currentPath);
				((ProjectFlowDoc)flowDocs.get(selectedIndex)).setDoctype(FileTypeUtil.getFileType(currentPath));
				flowDocAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent currentIntent = getIntent();
	    projectId = currentIntent.getIntExtra("ProjectID", 0);
	    invId = currentIntent.getIntExtra("InvID", 0);
	    // Both extras default to 0, so a missing ID leaves through exitToMain and returns before
	    // setContentView, leaving every view field null.
	    if ( projectId == 0 || invId== 0) {
	    	exitToMain();
	    	return;
	    }
	    setContentView(R.layout.activity_inv_upload);
	    titleView = (TextView)findViewById(R.id.titleText);
	    uploadListView = (CustomListView)findViewById(R.id.uploadListView);
	    tipView = (TextView)findViewById(R.id.tipText);
	    footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
	    uploadListView.addFooterView(footerView);
	    saveView = (TextView)findViewById(R.id.saveBt);
		backView = (ImageView)findViewById(R.id.backBt);
		backView.setOnClickListener(backListener);
		saveView.setOnClickListener(saveListener);
		findViewById(R.id.sureBt).setOnClickListener(unusedListener);
		uploadListView.setOnItemClickListener(itemClickListener);
	    DocNetTask listLoadTask = new DocNetTask(this);
        listLoadTask.execute(new String[]{"GetFlowDocList"});
	}
}

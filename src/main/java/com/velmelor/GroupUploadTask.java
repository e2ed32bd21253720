/*
 * Runs the network work of the group upload screen off the main thread, then shows the results.
 * The first execute argument names an action. runTask, called from doInBackground, sends the
 * matching request, stores the reply in a field of the activity and returns the name.
 * handleResult, called from onPostExecute on the UI thread, then reads that field. GetFlowDocList
 * has to succeed first: it sets pageIndex, which the upload and submit requests send as flowid,
 * and flowDocs, which the upload walks.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.ProjectDocAdapter2;
import com.bc.bean.ProjectFlowDoc;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GroupUploadTask extends AsyncTask
{
	final GroupUploadActivity activity;

	GroupUploadTask(GroupUploadActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only the first argument is read; an unknown name sends nothing and still returns the name,
	 * so handleResult skips it too.
	 */
	public String runTask(String... args)
	{
		String actionName = args[0];
		if (actionName.equals("GetFlowDocList"))
		{
			RequestParams params = new RequestParams();
			params.setController("project");
			params.setAction("getflowdoc");
			params.addParam("projectid", activity.projectId + "");
			params.addParam("groupid", activity.groupId + "");
			activity.listResult = NetClient.fetch(params);
		}else if (actionName.equals("UploadDoc")) {
			RequestParams params = new RequestParams();
			params.setController("group");
			params.setAction("uploadflowdoc");
			params.addParam("projectid", activity.projectId+"");
			params.addParam("groupid", activity.groupId+"");
			params.addParam("flowid", activity.pageIndex+"");
			// comma-separated ids of the documents that have a file attached
			String ids = "";
			for(ProjectFlowDoc doc:(List<ProjectFlowDoc>) activity.flowDocs)
			{
				if(!TextUtils.isEmpty(doc.getFilePath()))
				{
					ids +=  doc.getId()+",";
					// Each file's part name carries its doc id, e.g. doc_3.
					params.addFile("doc_"+doc.getId(), new File( doc.getFilePath()));
				}

			}
			// Drops the trailing comma, so "3,7," is sent as "3,7".
			params.addParam("flowdocids",ids.substring(0,ids.length() -1));
			activity.saveResult = NetClient.fetch(params);
		}else if (actionName.equals("SubmitDoc")) {
			RequestParams params = new RequestParams();
			params.setController("group");
			params.setAction("submitdoc");
			params.addParam("projectid", activity.projectId+"");
			params.addParam("groupid", activity.groupId+"");
			params.addParam("flowid", activity.pageIndex+"");
			activity.submitResult = NetClient.fetch(params);
		}
		return actionName;
	}

	/**
	 * Runs on the UI thread after runTask and reads the result field that the same action filled.
	 */
	public void handleResult(String actionName)
	{		
		if (actionName.equals("GetFlowDocList"))
		{
			if (activity.listResult.isError())
				Toast.makeText(activity.context.getApplicationContext(), activity.listResult.getMessage(), Toast.LENGTH_LONG).show();
			else
			{
				if(!TextUtils.isEmpty(activity.listResult.getData()))
				{
					try{
						JSONObject json = new JSONObject(activity.listResult.getData());
						// isneeddoc decides the layout: 1 shows the editable doc list and the save
						// button, and any other value shows the tip and hides saving.
						activity.pageSize = json.getInt("isneeddoc");
						activity.pageIndex = json.getInt("flowid");
						if(activity.pageSize==1)
						{
							activity.flowDocs = (List) JsonUtils.parseList(json.getString("doclist"), List.class, ProjectFlowDoc.class);
							activity.uploadListView.setAdapter(null);
							activity.docAdapter = new ProjectDocAdapter2(activity.context,activity.flowDocs);
							activity.uploadListView.setAdapter(activity.docAdapter);
							activity.saveButton.setVisibility(View.VISIBLE);
						}else{
							activity.tipView.setVisibility(View.VISIBLE);
							activity.saveButton.setVisibility(View.GONE);
						}
						
					}catch(JSONException ex)
					{
						// A malformed or incomplete reply is only logged, and the list stays as it
						// was.
						Log.e("GroupUploadActivity",ex.getMessage());
					}
				}
			}
			// The loading footer is taken down even when the request failed.
			if (activity.uploadListView.getFooterViewsCount() > 0)
			{
				activity.uploadListView.removeFooterView(activity.footerView);
			}
		}else if (actionName.equals("UploadDoc"))
		{
			if (activity.dialog != null && activity.dialog.isShowing())
				activity.dialog.dismiss();
			// A failure shows a message dialog with no callback. A success reloads the list so the
			// uploaded docs appear, and confirming its dialog does nothing further.
			if (activity.saveResult.isError()){
				activity.listAdapter = new MessageDialog(activity.context,"提示信息",activity.saveResult.getMessage(),null);
				activity.listAdapter.show();
			}
			else
			{
				new GroupUploadTask(activity).execute(new String[]{"GetFlowDocList"});
				activity.listAdapter = new MessageDialog(activity.context,"提示信息",activity.saveResult.getMessage(),new DoNothingConfirmListener(this));
				activity.listAdapter.show();
			}
		}else if (actionName.equals("SubmitDoc"))
		{
			if (activity.dialog != null && activity.dialog.isShowing())
				activity.dialog.dismiss();
			// Only a successful submit gets the callback that leaves the screen on confirm.
			if (activity.submitResult.isError()){
				activity.listAdapter = new MessageDialog(activity.context,"提示信息",activity.submitResult.getMessage(),null);
				activity.listAdapter.show();
			}
			else
			{
				activity.listAdapter = new MessageDialog(activity.context,"提示信息",activity.submitResult.getMessage(),new DismissActivityListener(this));
				activity.listAdapter.show();
			}
		}
		if (!actionName.equals("ERROR"));
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		return runTask((String[])params);
	}

	@Override
	public void onPostExecute(Object result)
	{
		handleResult((String)result);
	}
}

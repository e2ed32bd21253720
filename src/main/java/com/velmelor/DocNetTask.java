/*
 * Runs one of three document requests off the UI thread, chosen by the single string passed to
 * execute: GetFlowDocList, UploadDoc or SubmitDoc. doInBackground calls sendRequest, which builds
 * the request, stores the response in a matching activity field and returns the code.
 * onPostExecute passes that code to handleResult, which reads the stored response on the UI
 * thread. A successful upload starts a fresh GetFlowDocList task, and a successful submit shows a
 * dialog whose confirm leaves the screen.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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

class DocNetTask extends AsyncTask {

	final InvUploadActivity activity;

	DocNetTask(InvUploadActivity act) {
		activity = act;
	}

	/**
	 * params[0] picks the request. Any other code sends nothing and is returned unchanged, so
	 * handleResult matches none of its branches.
	 */
	public String sendRequest(String... params) {
		String code = params[0];
		RequestParams rp = null;

		if (code.equals("GetFlowDocList")) {
			rp = new RequestParams();
			rp.setController("project");
			rp.setAction("getflowdoc");
			rp.addParam("projectid", activity.projectId + "");
			rp.addParam("groupid", activity.invId + "");
			activity.docListResult = NetClient.fetch(rp);
		} else if (code.equals("UploadDoc")) {
			rp = new RequestParams();
			rp.setController("individual");
			rp.setAction("uploadflowdoc");
			rp.addParam("projectid", activity.projectId + "");
			rp.addParam("invid", activity.invId + "");
			// flowid comes from unusedCountN. GetFlowDocList stores it from the server response,
			// and UploadClickListener2 sets it from the first document before confirming.
			rp.addParam("flowid", activity.unusedCountN + "");
			String flowDocIds = "";
			// Only documents with a chosen local file are sent. Each one adds a part named
			// doc_<id> and appends its id to a comma list; for example, ids 3 and 7 give "3,7,",
			// which is trimmed to "3,7" below.
			for (ProjectFlowDoc pfd : (List<ProjectFlowDoc>) activity.flowDocs) {
				if (!TextUtils.isEmpty(pfd.getFilePath())) {
					flowDocIds += pfd.getId() + ",";
					rp.addFile("doc_" + pfd.getId(), new File(pfd.getFilePath()));
				}
			}
			rp.addParam("flowdocids",
					flowDocIds.substring(0, flowDocIds.length() - 1));
			activity.uploadResult = NetClient.fetch(rp);
		} else if (code.equals("SubmitDoc")) {
			rp = new RequestParams();
			rp.setController("individual");
			rp.setAction("submitdoc");
			rp.addParam("projectid", activity.projectId + "");
			rp.addParam("invid", activity.invId + "");
			rp.addParam("flowid", activity.unusedCountN + "");
			activity.deleteResult = NetClient.fetch(rp);
		}

		return code;
	}

	public void handleResult(String result) {
		if (result.equals("GetFlowDocList")) {
			if (activity.docListResult.isError()) {
				android.widget.Toast.makeText(
						activity.context.getApplicationContext(),
						activity.docListResult.getMessage(), android.widget.Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(activity.docListResult.getData())) {
					try {
						JSONObject obj = new JSONObject(activity.docListResult
								.getData());
						// An isneeddoc value of 1 shows the document list and the save control.
						// Any other value shows tipView and hides save.
						activity.unusedCountO = obj.getInt("isneeddoc");
						activity.unusedCountP = obj.getInt("isindividual");
						activity.unusedCountN = obj.getInt("flowid");

						if (activity.unusedCountO == 1) {
							activity.flowDocs = JsonUtils
									.parseList(obj.getString("doclist"),
											List.class, ProjectFlowDoc.class);
							activity.flowDocAdapter = new ProjectDocAdapter2(
									activity.context, activity.flowDocs);
							activity.uploadListView
									.setAdapter(activity.flowDocAdapter);
							activity.saveView.setVisibility(View.VISIBLE);
						} else {
							activity.tipView.setVisibility(View.VISIBLE);
							activity.saveView.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						Log.e("InvUploadActivity", e.getMessage());
					}
				}
			}

			// The footer view is removed after every list fetch, whether the fetch failed or not,
			// but only while a footer is attached.
			if (activity.uploadListView.getFooterViewsCount() > 0) {
				activity.uploadListView.removeFooterView(activity.footerView);
			}
		} else if (result.equals("UploadDoc")) {
			// The loading dialog shown by the confirm listener is closed first, whatever the
			// outcome.
			if (activity.selectDialog != null && activity.selectDialog.isShowing()) {
				activity.selectDialog.dismiss();
			}
			if (activity.uploadResult.isError()) {
				activity.pickerDialog = new MessageDialog(activity.context,
						"提示信息", activity.uploadResult.getMessage(), null);
				activity.pickerDialog.show();
			} else {
				// A new task instance is needed because an AsyncTask can be executed only once.
				// This one reloads the document list from the server.
				DocNetTask task = new DocNetTask(activity);
				task.execute(new String[] { "GetFlowDocList" });
				activity.pickerDialog = new MessageDialog(activity.context, "提示信息", activity.uploadResult.getMessage(), new NoOpDialogListener(this));
				activity.pickerDialog.show();
			}
		} else if (result.equals("SubmitDoc")) {
			if (activity.selectDialog != null && activity.selectDialog.isShowing()) {
				activity.selectDialog.dismiss();
			}
			if (activity.deleteResult.isError()) {
				activity.pickerDialog = new MessageDialog(activity.context,
						"提示信息", activity.deleteResult.getMessage(), null);
				activity.pickerDialog.show();
			} else {
				// On success, confirming the message dialog calls exitToMain through
				// ReturnOnConfirmListener.
				activity.pickerDialog = new MessageDialog(activity.context, "提示信息",
						activity.deleteResult.getMessage(), new ReturnOnConfirmListener(this));
				activity.pickerDialog.show();
			}
		}

		if (!result.equals("ERROR")) {
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		return sendRequest((String[]) params);
	}

	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
}

/*
 * Runs the network actions of InvEnrollActivity, the page where entry documents are uploaded and
 * submitted. GetFlowDocList loads the required documents, UploadDoc sends the chosen files,
 * SubmitDoc submits them, and backgroup rolls the entry back. One action runs per execution:
 * sendRequest stores the reply in an activity field (listResult, enrollResult, saveResult or
 * groupResult), and handleResult reads it on the main thread. Listeners set activity.dialog before
 * starting UploadDoc, SubmitDoc or backgroup, and the matching handlers dismiss it. The activity's
 * listAdapter field holds a MessageDialog, not a list adapter.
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class InvEnrollTask extends AsyncTask {
    final InvEnrollActivity activity;

    InvEnrollTask(InvEnrollActivity act) {
        this.activity = act;
    }

    public String sendRequest(String... params) {
        String action = params[0];
        // invId is sent as groupid when requesting the document list.
        if (action.equals("GetFlowDocList")) {
            RequestParams parms = new RequestParams();
            parms.setController("project");
            parms.setAction("getflowdoc");
            parms.addParam("projectid", activity.projectId + "");
            parms.addParam("groupid", activity.invId + "");
            activity.listResult = NetClient.fetch(parms);
        } else if (action.equals("UploadDoc")) {
            RequestParams parms = new RequestParams();
            parms.setController("individual");
            parms.setAction("uploadflowdoc");
            parms.addParam("projectid", activity.projectId + "");
            parms.addParam("invid", activity.invId + "");
            // pageIndex is sent as flowid. UploadDocClickListener sets it from the first document
            // just before this action starts.
            parms.addParam("flowid", activity.pageIndex + "");
            // Builds the id list from documents that have a newly chosen file, and attaches each
            // file as its own part named doc_ plus the id. For example, ids 3 and 7 give parts
            // doc_3 and doc_7 and the string "3,7,".
            String flowdocids = "";
            for (ProjectFlowDoc flowDoc : (List<ProjectFlowDoc>) activity.flowDocs) {
                if (!TextUtils.isEmpty(flowDoc.getFilePath())) {
                    flowdocids += (flowDoc.getId() + ",");
                    parms.addFile("doc_" + flowDoc.getId(),
                            new File(flowDoc.getFilePath()));
                }
            }
            // Drops the trailing comma, so "3,7," becomes "3,7". At least one document must have a
            // file path, because an empty string makes substring(0, -1) throw;
            // UploadDocClickListener checks this first.
            parms.addParam("flowdocids",
                    flowdocids.substring(0, flowdocids.length() - 1));
            activity.enrollResult = NetClient.fetch(parms);
        } else if (action.equals("SubmitDoc")) {
            RequestParams parms = new RequestParams();
            parms.setController("individual");
            parms.setAction("submitdoc");
            parms.addParam("projectid", activity.projectId + "");
            parms.addParam("invid", activity.invId + "");
            parms.addParam("flowid", activity.pageIndex + "");
            // SubmitDoc sends only the ids; no files are attached.
            activity.saveResult = NetClient.fetch(parms);
        } else if (action.equals("backgroup")) {
            RequestParams parms = new RequestParams();
            parms.setController("individual");
            parms.setAction("backinv");
            parms.addParam("invid", activity.invId + "");
            parms.addParam("projectid", activity.projectId + "");
            activity.groupResult = NetClient.fetch(parms);
        }
        return action;
    }

    public void handleResult(String action) {
        if (action.equals("GetFlowDocList")) {
            if (activity.listResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.listResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                if (!TextUtils.isEmpty(activity.listResult.getData())) {
                    try {
                        JSONObject jresult = new JSONObject(
                                activity.listResult.getData());
                        // The reply's flags go into fields whose names do not match them:
                        // pageCount takes isneeddoc, currentIndex takes isindividual, and
                        // pageIndex takes flowid.
                        activity.pageCount = jresult.getInt("isneeddoc");
                        activity.currentIndex = jresult.getInt("isindividual");
                        activity.pageIndex = jresult.getInt("flowid");
                        // isneeddoc 1 builds the document list and shows both buttons. Any other
                        // value shows the tip view and sureButton only, and no adapter is created.
                        if (activity.pageCount == 1) {
                            activity.flowDocs = JsonUtils
                                    .parseList(
                                            jresult.getString("doclist"),
                                            List.class, ProjectFlowDoc.class);
                            activity.docAdapter = new ProjectDocAdapter2(
                                    activity.context, activity.flowDocs);
                            activity.uploadListView
                                    .setAdapter(activity.docAdapter);
                            activity.sureButton.setVisibility(View.VISIBLE);
                            activity.saveButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.tipView.setVisibility(View.VISIBLE);
                            activity.sureButton.setVisibility(View.VISIBLE);
                            activity.saveButton.setVisibility(View.GONE);
                        }
                    } catch (JSONException je) {
                        Log.e("InvEnrollActivity", je.getMessage());
                    }
                }
            }
            // The footer is removed on every outcome of this action, including errors and parse
            // failures.
            if (activity.uploadListView.getFooterViewsCount() > 0) {
                activity.uploadListView
                        .removeFooterView(activity.footerView); // 删除 footer
            }
        } else if (action.equals("UploadDoc")) {
            // Closes the loading dialog that UploadDocConfirmListener showed.
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            if (activity.enrollResult.isError()) { // 有错误，处理错误信息
                activity.listAdapter = new MessageDialog(activity.context,
                        "提示信息", activity.enrollResult.getMessage(), null);
                activity.listAdapter.show();
            } else {
                // Each document sent with a file gets the current time in seconds as its upload
                // time; for example, 12345678 ms becomes "12345". The adapter is refreshed
                // afterwards.
                for (int i = 0; i < activity.flowDocs.size(); i++) {
                    if (!TextUtils.isEmpty(((ProjectFlowDoc) activity.flowDocs.get(i))
                            .getFilePath())) {
                        long value = Calendar.getInstance().getTimeInMillis();
                        ((ProjectFlowDoc) activity.flowDocs.get(i)).setUploadcreatetime(
                                String.valueOf(value / 1000));
                    }
                }
                activity.docAdapter.notifyDataSetChanged();
                // The success dialog uses UploadDocDoneListener, whose confirm does nothing, so
                // the page stays open.
                activity.listAdapter = new MessageDialog(activity.context,
                        "提示信息", activity.enrollResult.getMessage(),
                        new UploadDocDoneListener(this));
                activity.listAdapter.show();
            }
        } else if (action.equals("SubmitDoc")) {
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            if (activity.saveResult.isError()) { // 有错误，处理错误信息
                activity.listAdapter = new MessageDialog(activity.context,
                        "提示信息", activity.saveResult.getMessage(), null);
                activity.listAdapter.show();
            } else {
                // Confirming success runs SubmitDocDoneListener, which opens InvInfoActivity and
                // finishes this page.
                activity.listAdapter = new MessageDialog(activity.context,
                        "提示信息", activity.saveResult.getMessage(),
                        new SubmitDocDoneListener(this));
                activity.listAdapter.show();
            }
        } else if (action.equals("backgroup")) {
            // Closes the loading dialog that CancelEnrollConfirmListener showed.
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            if (activity.groupResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.groupResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                // Confirming runs BackInvDoneListener, which opens MyInvInfoActivity and finishes
                // this page.
                MessageDialog reDialog = new MessageDialog(activity.context,
                        "提示信息", "回退成功！", new BackInvDoneListener(this));
                reDialog.show();
            }
        }
        if (!action.equals("ERROR")) {

        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // Callers pass a String[] to execute, so params is that array and the cast holds.
        return sendRequest((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        // result is the action string that sendRequest returned.
        handleResult((String) result);
    }
}

/*
 * Carries out the enrollment screen's four server calls in the background: loading the flow's
 * document list, uploading chosen files, submitting the documents and rolling the group back. The
 * screen is updated as each call finishes. runRequest chooses the call from the flag in element 0,
 * stores the reply in a separate activity result field for each call, and returns the flag;
 * handleResult then reads that field on the UI thread. GetFlowDocList must succeed first, because
 * it sets pageIndex from the server's flowid, which UploadDoc and SubmitDoc send back, and it
 * fills docList and uploadAdapter. Each finished upload, submit or rollback dismisses the progress
 * dialog that its confirm listener opened.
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

class EnrollTask extends AsyncTask<Object, Object, Object>
{
    final EnrollActivity activity;

    EnrollTask(EnrollActivity activity)
    {
        this.activity = activity;
    }

    public String runRequest(String... params)
    {
        final String flag = params[0];
        if (flag.equals("GetFlowDocList"))
        {
            //加载流程文档列表
            RequestParams data = new RequestParams();
            data.setController("project");
            data.setAction("getflowdoc");
            data.addParam("projectid", "" + activity.projectId);
            data.addParam("groupid", "" + activity.groupId);
            activity.groupResult = NetClient.fetch(data);
        }
        else if (flag.equals("UploadDoc"))
        {
            //上传流程文档
            RequestParams data = new RequestParams();
            data.setController("group");
            data.setAction("uploadflowdoc");
            data.addParam("projectid", "" + activity.projectId);
            data.addParam("groupid", "" + activity.groupId);
            data.addParam("flowid", "" + activity.pageIndex);
            // Only documents with a local file path are uploaded; each file goes under the part
            // name "doc_" plus its id, and that id is appended to a comma-separated list.
            String ids = "";
            for (ProjectFlowDoc doc : (List<ProjectFlowDoc>) activity.docList)
            {
                if (!TextUtils.isEmpty(doc.getFilePath()))
                {
                    ids += doc.getId() + ",";
                    //上传文档
                    data.addFile("doc_" + doc.getId(), new File(doc.getFilePath()));
                }
            }
            // Dropping the last character removes the trailing comma, so ids 3 and 7 give "3,7".
            // This needs at least one document with a path, which UploadClickListener checks
            // before this task starts.
            data.addParam("flowdocids", ids.substring(0, ids.length() - 1));
            activity.projectResult = NetClient.fetch(data);
        }
        else if (flag.equals("SubmitDoc"))
        {
            //提交文档
            RequestParams data = new RequestParams();
            data.setController("group");
            data.setAction("submitdoc");
            data.addParam("projectid", "" + activity.projectId);
            data.addParam("groupid", "" + activity.groupId);
            data.addParam("flowid", "" + activity.pageIndex);
            activity.uploadResult = NetClient.fetch(data);
        }
        else if (flag.equals("backgroup"))
        {
            //回退队伍状态
            RequestParams data = new RequestParams();
            data.setController("group");
            data.setAction("backgroup");
            data.addParam("groupid", "" + activity.groupId);
            data.addParam("projectid", "" + activity.projectId);
            activity.docResult = NetClient.fetch(data);
        }
        return flag;
    }

    public void handleResult(String result)
    {
        if (result.equals("GetFlowDocList"))
        {
            if (activity.groupResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.groupResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                if (!TextUtils.isEmpty(activity.groupResult.getData()))
                {
                    try
                    {
                        JSONObject obj = new JSONObject(activity.groupResult.getData());
                        // The server fields are kept as they arrive: isneeddoc goes into pageSize,
                        // isindividual into loadCount and flowid into pageIndex.
                        activity.pageSize = obj.getInt("isneeddoc");
                        activity.loadCount = obj.getInt("isindividual");
                        activity.pageIndex = obj.getInt("flowid");
                        // When pageSize is 1, the document list is built and both buttons are
                        // shown; any other value shows the tip text and hides the save button.
                        if (activity.pageSize == 1)
                        {
                            // The adapter is built over activity.docList, which
                            // UploadClickListener and the upload branches below read later.
                            activity.docList = (List) JsonUtils.fromJson(obj.getString("doclist"),
                                    List.class, ProjectFlowDoc.class);
                            activity.uploadAdapter = new ProjectDocAdapter2(activity.context,
                                    activity.docList);
                            //附件列表
                            activity.uploadListView.setAdapter(activity.uploadAdapter);
                            activity.sureButton.setVisibility(View.VISIBLE);
                            activity.saveButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            activity.tipText.setVisibility(View.VISIBLE);
                            activity.sureButton.setVisibility(View.VISIBLE);
                            activity.saveButton.setVisibility(View.GONE);
                        }
                    }
                    catch (JSONException e)
                    {
                        Log.e("EnrollActivity", e.getMessage());
                    }
                }
            }
            // The loading footer is removed after both failure and success, because this check
            // sits outside the error branch.
            if (activity.uploadListView.getFooterViewsCount() > 0)
                activity.uploadListView.removeFooterView(activity.footerView);
        }
        else if (result.equals("UploadDoc"))
        {
            // The progress dialog was opened by UploadConfirmListener and is dismissed first on
            // both success and error.
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            if (activity.projectResult.isError())
            {
                activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                        activity.projectResult.getMessage(), null);
                activity.uploadTask.show();
            }
            else
            {
                // On success, each document that had a local path gets its upload time set to the
                // current time in whole seconds (for example, 5,000 ms becomes "5"), and then the
                // list is redrawn.
                for (int i = 0; i < activity.docList.size(); i++)
                {
                    if (!TextUtils.isEmpty(((ProjectFlowDoc) activity.docList.get(i)).getFilePath()))
                    {
                        ((ProjectFlowDoc) activity.docList.get(i)).setUploadcreatetime(String.valueOf(
                                Calendar.getInstance().getTimeInMillis() / 1000));
                    }
                }
                activity.uploadAdapter.notifyDataSetChanged();
                // The success dialog gets a NoopCallback, so closing it keeps the user on this
                // screen; the error dialog passes null instead.
                activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                        activity.projectResult.getMessage(), new NoopCallback(this));
                activity.uploadTask.show();
            }
        }
        else if (result.equals("SubmitDoc"))
        {
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            if (activity.uploadResult.isError())
            {
                activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                        activity.uploadResult.getMessage(), null);
                activity.uploadTask.show();
            }
            else
            {
                // After a successful submit, confirming the dialog runs ToGroupInfoCallback, which
                // leaves this screen for the group info page.
                activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                        activity.uploadResult.getMessage(),
                        new ToGroupInfoCallback(this));
                activity.uploadTask.show();
            }
        }
        else if (result.equals("backgroup"))
        {
            // A rollback error is shown as a toast rather than a dialog; success shows a dialog
            // whose ToMyGroupInfoCallback opens the group management page.
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            if (activity.docResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.docResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                new MessageDialog(activity.context, "提示信息", "回退成功！",
                        new ToMyGroupInfoCallback(this)).show();
            }
        }
        if (result.equals("ERROR"))
            return;
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        // execute must be given a String array, because the flag is read from its first element.
        return runRequest((String[]) objects);
    }

    @Override
    public void onPostExecute(Object o)
    {
        handleResult((String) o);
    }
}

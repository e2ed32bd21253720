/*
 * Runs one of two network requests on a background thread, chosen by the first string passed to
 * execute, and applies the reply on the UI thread. "Create" posts the diary form, built from the
 * activity's draft fields and attached files, and stores the reply in responseResult.
 * "GetGroupList" fetches the member's group id list into uploadResult. handleResult reads the
 * field that the matching request filled, so each result field is only meaningful after its own
 * request has run. Any other flag sends nothing and is returned unchanged.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.SelectListItem;
import com.bc.bean.FileInfo;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;

class CreateDiaryTask extends AsyncTask {

    final CreateDiaryActivity activity;

    CreateDiaryTask(CreateDiaryActivity activity) {
        this.activity = activity;
    }

    public String requestDiary(String... params) {
        // params must hold at least one string; params[0] selects the request.
        String flag = params[0];
        if (flag.equals("Create")) {


            RequestParams requestParams = new RequestParams();
            requestParams.setController("diary");
            requestParams.setAction("create");
            requestParams.addParam("GroupDiaryForm[memberid]", activity.member.getId()
                    + "");
            // The form keys take draft fields stored under other names: groupid gets draftTitle
            // (the project id set by ProjectPickerCallback), content gets draftGroup and title
            // gets draftContent, which SubmitClickListener reads from contentEdit and titleEdit.
            requestParams.addParam("GroupDiaryForm[groupid]", activity.draftTitle);
            requestParams.addParam("GroupDiaryForm[content]", activity.draftGroup);
            requestParams.addParam("GroupDiaryForm[title]", activity.draftContent);

            // selectedGroup is 1 or 0, set from the public checkbox by SubmitClickListener.
            requestParams.addParam("GroupDiaryForm[ispublic]", activity.selectedGroup + "");
            // attach the selected documents, skipping the "add" placeholder
            if (activity.docAdapter.getCount() > 0) {
                // count only advances for real files, so the docs keys stay consecutive; for
                // example [fileA, "add", fileB] yields docs[0] and docs[1].
                int count = 0;
                List<FileInfo> files = activity.docAdapter.getFiles();
                for (FileInfo item : files) {
                    if (!item.getType().equals("add") && null != item.getFilePath()) {
                        requestParams.addFile("docs[" + String.valueOf(count) + "]", new File(item.getFilePath()));
                        count += 1;
                    }
                }
            }

            activity.responseResult = NetClient.fetch(requestParams);
        } else if (flag.equals("GetGroupList")) {
            RequestParams requestParams = new RequestParams();

            requestParams.setController("group");
            requestParams.setAction("mygroupidlist");

            requestParams.addParam("memberid", activity.member.getId()
                    + "");
            activity.uploadResult = NetClient.fetch(requestParams);
        }

        return flag;
    }

    public void handleResult(String mark) {
        if (mark.equals("Create")) {
            // The loading dialog shown by SubmitClickListener is closed before either outcome is
            // reported.
            if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            if (activity.responseResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                // Confirming this dialog runs CreateSuccessCallback, which opens DiaryActivity and
                // finishes this screen.
                MessageDialog messageDialog = new MessageDialog(activity.context, "提示信息", activity.responseResult.getMessage(),
                        new CreateSuccessCallback(this));
                messageDialog.show();
            }
        } else if (mark.equals("GetGroupList")) {
            if (activity.uploadResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.uploadResult.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                // An empty data string leaves activity.projects as it was, and a parse error is
                // only logged.
                if (!TextUtils.isEmpty(activity.uploadResult.getData())) {
                    try {
                        activity.projects = JsonUtils.parseList(activity.uploadResult.getData(), List.class, SelectListItem.class);
                    } catch (JSONException e) {
                        Log.e("CreateDiary", e.getMessage());
                    }
                }
            }

            // setupViews runs after success and after error alike, so the screen is still built
            // when the group list could not be loaded.
            activity.setupViews();
        }

        if (mark.equals("ERROR")) {

        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The cast holds because callers pass a String[] to execute, as SubmitClickListener does.
        return requestDiary((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((String) result);
    }
}

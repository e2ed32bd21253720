/*
 * Runs the student-detail network actions for ImpInfoNActivity, one per execution: doInBackground
 * sends a request off the main thread and onPostExecute handles its reply on the main thread. The
 * action string picks the request, is returned unchanged, and then picks the matching branch in
 * handleResult. Replies are passed through activity fields rather than return values, and the
 * field names do not follow their content: projectResult holds student info, infoResult holds
 * project info, avatarResult holds the enroll reply, and studentResult holds the update and
 * agree-invite replies. A submit runs as a chain of tasks: "improve", then "Enroll", then
 * "AgreeInvite" when an invitation is being accepted.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.bean.Project;
import com.bc.bean.Student;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.MessageDialog;

import java.io.File;

import org.json.JSONException;

/// <summary>
/// 网络请求类，请求学生信息、项目信息，更新学生信息并提交报名
/// 如果是接受邀请，还会发送同意邀请的请求
/// </summary>
class ImpInfoTask2 extends AsyncTask {
    /// <summary>
    /// 页面引用
    /// </summary>
    final ImpInfoNActivity activity;

    /**
     * 构造函数，传入页面引用
     */
    ImpInfoTask2(ImpInfoNActivity act) {
        this.activity = act;
    }

    /**
     * 后台发起网络请求
     */
    public String sendRequest(String... params) {
        // Only params[0] is read. An action that matches no branch sends nothing, comes back as
        // is, and handleResult does nothing for it either.
        String action = params[0];
        if (action.equals("GetStudentInfo")) {
            RequestParams parms = new RequestParams();
            parms.setController("student");
            parms.setAction("info");
            parms.addParam("memberid", activity.member.getId() + "");
            // Student info goes into projectResult, which the GetStudentInfo branch of
            // handleResult reads.
            activity.projectResult = NetClient.fetch(parms);
        } else if (action.equals("GetProject")) {
            RequestParams parms = new RequestParams();
            parms.setController("project");
            parms.setAction("info");
            parms.addParam("id", activity.projectId + "");
            // Project info goes into infoResult. The GetProject handler parses it into
            // activity.project, which the Enroll handler needs later.
            activity.infoResult = NetClient.fetch(parms);
        } else if (action.equals("improve")) {
            RequestParams parms = new RequestParams();
            parms.setController("student");
            parms.setAction("updatestu");
            parms.addParam("memberid", activity.member.getId() + "");
            // imagePath is sent as the feature parameter. The avatar file is attached only when
            // avatarPath is non-null, so the update can go without an image.
            parms.addParam("feature", activity.imagePath);
            if (activity.avatarPath != null) {
                parms.addFile("avatar", new File(activity.avatarPath));
            }
            activity.studentResult = NetClient.fetch(parms);
        } else if (action.equals("Enroll")) {
            RequestParams parms = new RequestParams();
            parms.setController("project");
            parms.setAction("enroll");
            parms.addParam("projectid", String.valueOf(activity.projectId));
            parms.addParam("memberid", String.valueOf(activity.member.getId()));
            // The enroll reply is stored in avatarResult, which the Enroll handler reads.
            activity.avatarResult = NetClient.fetch(parms);
        } else if (action.equals("AgreeInvite")) {
            // studentResult still holds the reply from the earlier improve step of the chain; it
            // is cleared here and then replaced by the agree-invite reply.
            activity.studentResult = null;
            RequestParams parms = new RequestParams();
            parms.setController("group");
            parms.setAction("agreeinvite");
            parms.addParam("memberid", activity.member.getId() + "");
            parms.addParam("id", activity.inviteId + "");
            activity.studentResult = NetClient.fetch(parms);
        }
        return action;
    }

    /**
     * 网络请求完成后处理结果
     */
    public void handleResult(String action) {
        if (action.equals("GetStudentInfo")) {
            if (activity.projectResult.isError()) { // 有错误，显示错误信息
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.projectResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else { // 没有错误，返回了学生信息
                try {
                    // Empty data leaves activity.student as it was and skips showInfo.
                    if (!TextUtils.isEmpty(activity.projectResult.getData())) {
                        activity.student = JsonUtils
                                .fromJson(activity.projectResult.getData(),
                                        Student.class);
                        // 初始化学生信息，注意：这里只有主线程可以更新页面内容
                        activity.showInfo();
                    }
                } catch (JSONException je) {
                    Log.e("Imp", je.getMessage());
                }
            }
        } else if (action.equals("GetProject")) {
            if (activity.infoResult.isError()) { // 有错误，显示错误信息
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.infoResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else { // 没有错误，返回了项目信息
                try {
                    activity.project = JsonUtils.fromJson(
                            activity.infoResult.getData(), Project.class);
                    // The submit button is wired and shown only after the project has parsed, so
                    // the later Enroll handler finds activity.project set. An error or a parse
                    // failure leaves the button untouched.
                    activity.submitButton
                            .setOnClickListener(activity.pickClickListener);
                    activity.submitButton.setVisibility(View.VISIBLE);
                } catch (JSONException je) {
                    Log.e("Imp", je.getMessage());
                }
            }
        } else if (action.equals("improve")) {
            if (activity.studentResult.isError()) {// 有错误，显示错误信息
                // The picker is closed on failure here. On success it stays open until the Enroll
                // or AgreeInvite step finishes.
                if (activity.picker != null && activity.picker.isShowing()) {
                    activity.picker.dismiss();
                }
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.studentResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                // A non-empty reply is saved in shared preferences under the avatar key.
                if (!TextUtils.isEmpty(activity.studentResult.getData())) {
                    SharedPrefs.put(activity.getApplicationContext(), "avatar",
                            activity.studentResult.getData());
                }
                // 没有错误，更新学生信息成功，继续发送提交报名信息的请求
                ImpInfoTask2 loadTask = new ImpInfoTask2(activity);
                // A fresh task is created because an AsyncTask instance can run only once; it
                // starts the Enroll step of the chain.
                loadTask.execute(new String[]{"Enroll"});
            }
        } else if (action.equals("Enroll")) {
            // inviteId 0 means a plain enrollment; any other value means an invitation is being
            // accepted.
            if (activity.inviteId == 0) { // 不是接受邀请
                if (activity.picker != null && activity.picker.isShowing()) {
                    activity.picker.dismiss();
                }
                if (activity.avatarResult.isError()) {// 有错误，显示错误信息
                    Toast.makeText(activity.context.getApplicationContext(),
                            activity.avatarResult.getMessage(),
                            Toast.LENGTH_LONG).show();
                } else {
                    // 提交报名信息成功，根据项目是否为个人赛跳转到对应页面
                    Intent intent = new Intent();
                    // getIsindividual() equal to 1 opens CreateIndividualActivity; any other value
                    // opens GroupListActivity. Both receive ProjectID.
                    if (activity.project.getIsindividual() == 1)
                        intent.setClass(activity.context,
                                CreateIndividualActivity.class);
                    else
                        intent.setClass(activity.context,
                                GroupListActivity.class);
                    intent.putExtra("ProjectID", activity.projectId);
                    activity.startActivity(intent);

                    // ProjectInfoActivity is removed from the activity stack when present, before
                    // this page finishes.
                    if (activity.isActivityStacked(ProjectInfoActivity.class))
                        activity.removeActivity(ProjectInfoActivity.class);
                    activity.finish();
                }
            } else {
                // 接受邀请，发送同意邀请请求
                ImpInfoTask2 loadTask = new ImpInfoTask2(activity);
                // On this path the Enroll reply is not read. The chain goes straight to
                // AgreeInvite, whose handler closes the picker.
                loadTask.execute(new String[]{"AgreeInvite"});
            }
        } else if (action.equals("AgreeInvite")) {
            if (activity.picker != null && activity.picker.isShowing()) {
                activity.picker.dismiss();
            }
            if (activity.studentResult.isError()) { // 有错误，显示错误信息
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.studentResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                // Confirming the success dialog runs ImpInfoDoneListener, which calls exitToMain.
                MessageDialog reDialog = new MessageDialog(activity.context,
                        "提示信息", "处理成功！", new ImpInfoDoneListener(this));
                reDialog.show();
            }
        }
        if (!action.equals("ERROR")) {

        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // Callers pass a String[] to execute, and that array becomes params itself, so the cast
        // holds. Calling execute with separate string arguments would build an Object[] and the
        // cast would throw ClassCastException.
        return sendRequest((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        // result is the action string that sendRequest returned.
        handleResult((String) result);
    }
}

/*
 * Runs the personal-profile screen's network calls off the main thread and applies their results
 * on it. Each execute call passes one action name. runRequest builds the matching request, stores
 * the response in a field of PersonalActivity and returns the name, which onRequestDone uses to
 * choose how to read that field. GetInfo loads the profile, GetProject loads project details, save
 * uploads the edited profile with an optional avatar, and AgreeInvite accepts a pending
 * invitation. A successful save with a non-zero inviteId chains a new task for AgreeInvite, so
 * those two requests run one after the other.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.MessageDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//联网异步请求任务
class PersonalInfoTask extends AsyncTask {
    /**
     * The screen whose fields supply every request parameter and receive every response; the task
     * reads and writes them directly.
     */
    final PersonalActivity personalActivity;

    PersonalInfoTask(PersonalActivity activity) {
        personalActivity = activity;
    }

    //在后台线程中运行
    public String runRequest(String... parameters){
        // Only the first parameter is used; an unrecognized name sends no request and is returned
        // unchanged, and onRequestDone then matches no branch.
        String act = parameters[0];

        if(act.equals("GetInfo")){
            // GetInfo asks the student controller for all info of the current member; its response
            // is kept in infoResponse.
            RequestParams rp = new RequestParams();
            rp.setController("student");
            rp.setAction("allinfo");
            rp.addParam("memberid", String.valueOf(personalActivity.member.getId()));

            //发起请求
            personalActivity.infoResponse = NetClient.fetch(rp);
        }else if(act.equals("GetProject")){
            // GetProject keeps its response in saveResponse, which onRequestDone parses into
            // project.
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("info");
            rp.addParam("id", personalActivity.projectId + "");

            //发起请求
            personalActivity.saveResponse = NetClient.fetch(rp);
        }else if(act.equals("save")){
            // save posts the edited profile fields; its response is kept in projectResponse, whose
            // non-empty data is later taken as the new avatar value.
            RequestParams rp = new RequestParams();
            rp.setController("student");
            rp.setAction("savestuinfo");
            rp.addParam("StudentForm[memberid]", personalActivity.member.getId() + "");
            rp.addParam("name", personalActivity.name);
            rp.addParam("StudentForm[depid]", personalActivity.depId);
            rp.addParam("StudentForm[specialid]", personalActivity.specialId);
            rp.addParam("StudentForm[grade]", personalActivity.gradeYear);
            rp.addParam("StudentForm[gender]", personalActivity.gender);
            rp.addParam("StudentForm[stunum]", personalActivity.stuNum);
            rp.addParam("StudentForm[feature]", personalActivity.feature);
            // The avatar file is attached only when an image path was set; otherwise the request
            // carries no file.
            if(personalActivity.avatarPath != null){
                rp.addFile("avatar", new File(personalActivity.avatarPath));
            }

            //发起请求
            personalActivity.projectResponse = NetClient.fetch(rp);
        }else if(act.equals("AgreeInvite")){
            // infoResponse is cleared before the invite request; the invite response itself is
            // kept in schoolResponse.
            personalActivity.infoResponse = null;

            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("agreeinvite");
            rp.addParam("memberid", personalActivity.member.getId() + "");
            rp.addParam("id", personalActivity.inviteId + "");

            //发起请求
            personalActivity.schoolResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    //将在主UI线程中执行
    public void onRequestDone(String result){
        // Each branch reads the response field its own action filled in runRequest, so that field
        // must be non-null, which holds when this same task ran that action.
        if(result.equals("GetInfo")){
            if(personalActivity.infoResponse.isError()){
                Toast.makeText(personalActivity.activity, personalActivity.infoResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                try {
                    // Empty data leaves profile and the shown info unchanged, and malformed JSON
                    // is only logged.
                    if(!TextUtils.isEmpty(personalActivity.infoResponse.getData())){
                        personalActivity.profile = new JSONObject(personalActivity.infoResponse.getData());
                        personalActivity.showInfo();
                    }
                } catch (JSONException e) {
                    Log.e("PersonalActivity", e.getMessage());
                }
            }
        }else if(result.equals("GetProject")){
            if(personalActivity.saveResponse.isError()){
                Toast.makeText(personalActivity.activity.getApplicationContext(), personalActivity.saveResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                try {
                    // A parse failure leaves project as it was; ProjectNavigateListener later
                    // treats a null project as a failed load.
                    personalActivity.project = JsonUtils.parseObject(personalActivity.saveResponse.getData(), Project.class);
                } catch (JSONException e) {
                    Log.e("Presonal", e.getMessage());
                }
            }
        }else if(result.equals("save")){
            // With no invite pending, or on failure, the loading dialog closes now. Otherwise it
            // stays up through the chained AgreeInvite request, whose branch dismisses it.
            if(personalActivity.inviteId == 0 || personalActivity.projectResponse.isError()){
                if((personalActivity.loadingDialog != null) && (personalActivity.loadingDialog.isShowing())){
                    personalActivity.loadingDialog.dismiss();
                }
            }

            if(personalActivity.projectResponse.isError()){
                Toast.makeText(personalActivity.activity, personalActivity.projectResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                // Stores 1 under isimp in shared preferences, matching member.setIsimprove(1)
                // further down.
                SharedPrefs.put(personalActivity.activity, "isimp", 1);
                //保存姓名
                SharedPrefs.put(personalActivity.activity, "name", personalActivity.name);

                // Non-empty response data is taken as the new avatar value and saved both in
                // preferences and on member.
                if(!TextUtils.isEmpty(personalActivity.projectResponse.getData())){
                    //保存头像
                    SharedPrefs.put(personalActivity.activity, "avatar", personalActivity.projectResponse.getData());
                    //更新用户头像
                    personalActivity.member.setAvatar(personalActivity.projectResponse.getData());
                }
                personalActivity.member.setIsimprove(1);
                //保存姓名
                personalActivity.member.setName(personalActivity.name);

                // inviteId 0 means there is no invitation: a success dialog appears, and its
                // confirm handler picks the next screen.
                if(personalActivity.inviteId == 0){
                    //提示信息
                    new MessageDialog(personalActivity.activity, "提示信息", "保存成功！", new ProjectNavigateListener(this)).show();
                }else{
                    //确认邀请
                    PersonalInfoTask pTask = new PersonalInfoTask(personalActivity);
                    // A fresh task is needed because an AsyncTask instance can be executed only
                    // once.
                    pTask.execute(new String[]{"AgreeInvite"});
                }
            }
        }else if(result.equals("AgreeInvite")){
            // Closes the loading dialog the save branch left open, whether or not the invite
            // succeeded.
            if((personalActivity.loadingDialog != null) && (personalActivity.loadingDialog.isShowing())){
                personalActivity.loadingDialog.dismiss();
            }

            if(personalActivity.schoolResponse.isError()){
                Toast.makeText(personalActivity.activity.getApplicationContext(), personalActivity.schoolResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                // On success, confirming this dialog leads to InviteHandledListener, which returns
                // to the main screen.
                new MessageDialog(personalActivity.activity, "提示信息", "处理成功！", new InviteHandledListener(this)).show();
            }
        }
    }

    //在后台线程执行任务
    @Override
    public Object doInBackground(Object[] objects) {
        // Callers pass single strings to execute, so the action is read as params[0].
        return runRequest((String)objects[0]);
    }

    //在主线程中执行任务完毕
    @Override
    public void onPostExecute(Object o) {
        // onPostExecute runs on the main thread, so every result branch above may touch views and
        // show dialogs.
        onRequestDone((String)o);
    }
}

/*
 * Runs the home screen's network calls off the UI thread and applies their results to
 * HomeFragment. Each execute passes a request code. request sends the matching call, stores the
 * response in a shared field of the fragment (projectResult, inviteResult or checkResult), and
 * returns the code so handleResult, on the UI thread, knows which field to read. Some results
 * start a follow-up task: an empty personal project list falls back to the general project list,
 * and an invite check answered "1" goes on to accept the invite. The invite calls read inviteInfo,
 * which only a successful GetInvite fills.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.HomeMyListAdapter;
import com.bc.adapter.ProjectListAdapter;
import com.bc.bean.Project;
import com.bc.bean.ProjectMember;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class HomeDataTask extends AsyncTask {
    final HomeFragment home;
    HomeDataTask(HomeFragment home) {
        this.home = home;
    }
    @Override
    public Object doInBackground(Object... params) {
        // execute is given a String[], so the varargs array casts straight back; only its first
        // element is read.
        return this.request((String[]) params);
    }
    @Override
    public void onPostExecute(Object result) {
        this.handleResult((String) result);
    }
    public String request(String... params) {
        String code = params[0];
        if(code.equals("GetProjectList")) {
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("list");
            // The general project list is filtered by the fragment's city and school codes, with
            // an empty search key.
            rp.addParam("citycode", home.cityCode);
            rp.addParam("key", "");
            rp.addParam("schoolid", home.schoolCode);
            home.projectResult = NetClient.fetch(rp);
        }
        else if(code.equals("GetProjectMemberList")) {
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("myprojectlist");
            rp.addParam("memberid", "" + home.member.getId());
            // This shares projectResult with GetProjectList; the fallback list request is only
            // started after this result has been handled, so the two never overlap.
            home.projectResult = NetClient.fetch(rp);
        }
        else if(code.equals("GetInvite")) {
            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("myinvite");
            rp.addParam("mobile", home.member.getMobile());
            home.inviteResult = NetClient.fetch(rp);
        }
        else if(code.equals("checkInvite")) {
            // The field is cleared first, so if reading inviteInfo throws, inviteResult stays null
            // instead of keeping the previous response.
            home.inviteResult = null;
            try {
                RequestParams rp = new RequestParams();
                rp.setController("group");
                rp.setAction("checkinvite");
                rp.addParam("mobile", home.member.getMobile());
                // groupid, projectid and id all come from the invite JSON that GetInvite stored in
                // inviteInfo.
                rp.addParam("groupid", home.inviteInfo.getString("groupid"));
                rp.addParam("projectid", home.inviteInfo.getString("projectid"));
                rp.addParam("inviteid", home.inviteInfo.getString("id"));
                home.inviteResult = NetClient.fetch(rp);
            }
            catch (JSONException e) {
                Log.e("Home", e.getMessage());
            }
        }
        else if(code.equals("AgreeInvite")) {
            home.inviteResult = null;
            try {
                RequestParams rp = new RequestParams();
                rp.setController("group");
                rp.setAction("agreeinvite");
                rp.addParam("memberid", "" + home.member.getId());
                rp.addParam("id", home.inviteInfo.getString("id"));
                home.inviteResult = NetClient.fetch(rp);
            }
            catch (JSONException e) {
                Log.e("Home", e.getMessage());
            }
        }
        else if(code.equals("RefuseInvite")){
            home.inviteResult = null;
            try {
                RequestParams rp = new RequestParams();
                rp.setController("group");
                rp.setAction("refuseinvite");
                rp.addParam("id", home.inviteInfo.getString("id"));
                home.inviteResult = NetClient.fetch(rp);
            }
            catch (JSONException e) {
                Log.e("Home", e.getMessage());
            }
        }else if(code.equals("checkMember")) {
        	// The mobile check writes to checkResult, kept apart from the project and invite
        	// results.
        	home.checkResult=null;
        	RequestParams rp=new RequestParams();
        	rp.setController("member");
        	rp.setAction("checkmobile");
        	rp.addParam("mobile", home.member.getMobile());
        	home.checkResult=NetClient.fetch(rp);
        }
        return code;
    }
    public void handleResult(String code) {
        if(code.equals("GetProjectMemberList")) {
            if(home.projectResult.isError()) {
                Toast.makeText(home.context.getApplicationContext(), home.projectResult.getMessage(), Toast.LENGTH_LONG).show();
                home.noDataLayout.hideLoading();
            }
            else {
                // No data means the member has no projects of their own, so the general list is
                // loaded instead; that task then hides the loading view.
                if(TextUtils.isEmpty(home.projectResult.getData())) {
                    //获取方案列表
                    new HomeDataTask(home).execute(new String[]{"GetProjectList"});
                }
                else {
                    try {
                        // Old member rows are cleared before the list is replaced by the parsed
                        // one.
                        if(home.members != null && home.members.size() > 0) {
                            home.members.clear();
                        }
                        // myPanel and navPanel are toggled in opposite ways: the personal list
                        // shows myPanel, and the general list shows navPanel.
                        home.myPanel.setVisibility(View.VISIBLE);
                        home.navPanel.setVisibility(View.GONE);
                        home.members = (List) JsonUtils.parseList(home.projectResult.getData(),
                                List.class, ProjectMember.class);
                        home.memberAdapter = new HomeMyListAdapter(home.context, home.members, home.memberActionListener);
                        home.projectListView.setAdapter(home.memberAdapter);
                        // The item click listener is swapped together with the adapter, so that
                        // taps are handled for the kind of row being shown.
                        home.projectListView.setOnItemClickListener(home.memberItemClickListener);
                    }
                    catch (JSONException e) {
                        Log.e("Home", e.getMessage());
                    }
                    home.noDataLayout.hideLoading();
                    // The footer is only removed when one is attached.
                    if(home.projectListView.getFooterViewsCount()>0)
                    	home.projectListView.removeFooterView(home.footerView);
                }
            }
        }else if(code.equals("GetProjectList")) {
            // Loading is hidden first, on both error and success.
            home.noDataLayout.hideLoading();
            if(home.projectResult.isError()) {
                Toast.makeText(home.context.getApplicationContext(), home.projectResult.getMessage(), Toast.LENGTH_LONG).show();
            }else {
                home.myPanel.setVisibility(View.GONE);
                home.navPanel.setVisibility(View.VISIBLE);
                try {
                    if(home.projects != null && home.projects.size() > 0) {
                        home.projects.clear();
                    }
                    // With empty data the empty view is shown, but the adapter is still built from
                    // whatever projects holds after clearing.
                    if(!TextUtils.isEmpty(home.projectResult.getData())){
                        home.projects = (List) JsonUtils.parseList(home.projectResult.getData(),
                                List.class, Project.class);
                    }
                    else{
                        home.noDataLayout.showEmpty();
                    }
                    home.projectAdapter = new ProjectListAdapter(home.context, home.projects);
                    home.projectListView.setAdapter(home.projectAdapter);
                    home.projectListView.setOnItemClickListener(home.projectItemClickListener);
                }
                catch (JSONException e) {
                    Log.e("Home", e.getMessage());
                }if(home.projectListView.getFooterViewsCount()>0)
                	home.projectListView.removeFooterView(home.footerView);
            }
        }
        else if(code.equals("GetInvite")) {
            // Errors on the invite lookup are silent; the invite dialog only appears when the
            // server returns invite data.
            if(!home.inviteResult.isError()) {
                try {
                    if(!TextUtils.isEmpty(home.inviteResult.getData())) {
                        home.inviteInfo = new JSONObject(home.inviteResult.getData());
                        home.showInviteDialog();
                    }
                }
                catch (JSONException e) {
                    Log.e("Home", e.getMessage());
                }
            }
        }
        else if(code.equals("checkInvite")) {
            if(home.inviteResult.isError()){
            	if(home.progressDialog!=null&&home.progressDialog.isShowing())
                    home.progressDialog.dismiss();
                MessageDialog msg = new MessageDialog(home.context, "提示信息",
                        home.inviteResult.getMessage(), null);
                msg.show();
            }
            else{
               // Data of "1" chains AgreeInvite and leaves the progress dialog open, because the
               // AgreeInvite branch dismisses it. Any other value dismisses the dialog and opens
               // PersonalActivity, passing the invite's project id and invite id as int extras.
               if(home.inviteResult.getData().equals("1")) {
                   new HomeDataTask(home).execute(new String[]{"AgreeInvite"});
               }
               else{
            	   if(home.progressDialog!=null&&home.progressDialog.isShowing())
                       home.progressDialog.dismiss();
            	   try {
                       Intent intent = new Intent();
                       intent.setClass(home.context, PersonalActivity.class);
                       intent.putExtra("ProjectID", home.inviteInfo.getInt("projectid"));
                       intent.putExtra("InviteID", home.inviteInfo.getInt("id"));
                       home.startActivity(intent);
                   }
                   catch (JSONException e) {
                       Log.e("Home", e.getMessage());
                   }
               }
            }
        }else if(code.equals("AgreeInvite")) {
        	// The progress dialog is dismissed before either message dialog is shown.
        	if(home.progressDialog!=null&&home.progressDialog.isShowing())
                home.progressDialog.dismiss();
           if(home.inviteResult.isError()){
                MessageDialog msg = new MessageDialog(home.context, "提示信息",
                        home.inviteResult.getMessage(), null);
                msg.show();
           }
           else{
               // Success shows a message and then calls refresh on the fragment; RefuseInvite only
               // shows the message.
               MessageDialog msg = new MessageDialog(home.context, "提示信息",
                       "处理成功！", null);
               msg.show();
               //刷新界面
               home.refresh();
           }
        }
        else if(code.equals("RefuseInvite")) {
        	if(home.progressDialog!=null&&home.progressDialog.isShowing())
                home.progressDialog.dismiss();
            if(home.inviteResult.isError()){
            	MessageDialog msg = new MessageDialog(home.context, "提示信息",
                        home.inviteResult.getMessage(), null);
                msg.show();
            }
            else{
                MessageDialog msg = new MessageDialog(home.context, "提示信息",
                        "处理成功！", null);
                msg.show();
            }
        }
        else if(code.equals("checkMember")){
        	// A successful mobile check clears every stored preference and opens LoginActivity;
        	// any other result does nothing.
        	if(home.checkResult.isSuccess()){
        		SharedPrefs.clearAll(home.context);
        		Intent intent=new Intent(home.context,LoginActivity.class);
        		home.startActivity(intent);
        	}
        }
        if(!code.equals("ERROR")) {
           //do nothing
        }
    }
}

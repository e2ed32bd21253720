/*
 * Runs MyApplyActivity's network calls on a background thread and applies the results on the UI
 * thread. runRequest picks a request by the action name in params[0], stores the response in an
 * activity field (applyResult, inviteResult or loadResult) and returns the name. onPostExecute
 * passes that name to handleResult, which reads the same field. Paging state (pageIndex, hasMore,
 * isLoading) and the acted-on row (totalCount) are shared with the activity, ApplyScrollListener
 * and the success callbacks.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.ApplyListAdapter;
import com.bc.adapter.InviteAdapter;
import com.bc.bean.ApplyInfo;
import com.bc.bean.Invite;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyQueryTask extends AsyncTask<String,Integer,String> {

	final MyApplyActivity activity;
	
	ApplyQueryTask(MyApplyActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected String doInBackground(String... params) {
		return runRequest(params);
	}
	
	@Override
	protected void onPostExecute(String param) {
		handleResult(param);		
	}
	
	/**
	 * params[1], when used, is a row position as decimal text. An unrecognised action makes no
	 * request and is returned unchanged, so handleResult then does nothing for it.
	 */
	public String runRequest(String... params){
		String action = params[0];
        if(action.equals("GetApplyList")){
        	// Both list actions overwrite the controller and action on the activity's shared
        	// requestHelper. The agree, refuse and status calls build a fresh RequestParams, so
        	// they leave the helper alone.
        	activity.requestHelper.setController("project");
        	activity.requestHelper.setAction("myapplylist");
        	activity.requestHelper.addParam("projectid", ""+activity.projectId);
        	activity.requestHelper.addParam("memberid", ""+activity.member.getId());
        	// The page number is 1-based: a refresh sets 1, and ApplyScrollListener increments
        	// pageIndex before starting this task.
        	activity.requestHelper.addParam("page", ""+activity.pageIndex);
        	activity.applyResult = NetClient.fetch(activity.requestHelper);
        } else if(action.equals("GetInviteList")){
        	activity.requestHelper.setController("group");
        	activity.requestHelper.setAction("myinvitelist");
        	activity.requestHelper.addParam("projectid", ""+activity.projectId);
        	// The invite list is queried by the member's mobile, not by member id.
        	activity.requestHelper.addParam("mobile", activity.member.getMobile());
        	activity.requestHelper.addParam("page", ""+activity.pageIndex);
        	// Both list actions store their result in applyResult; handleResult tells them apart
        	// only by the returned action name.
        	activity.applyResult = NetClient.fetch(activity.requestHelper);
        } else if(action.equals("AgreeInvite")){
        	// Saving the position in totalCount lets AgreeSuccessCallback and
        	// RefuseSuccessCallback update the same row later. Text that is not a number throws
        	// NumberFormatException here.
        	activity.totalCount = Integer.valueOf(params[1]);
		    RequestParams requestParams = new RequestParams();
			requestParams.setController("group");
			requestParams.setAction("agreeinvite");
			// The invite is looked up by position on this background thread, so inviteList must
			// still hold the same row at that index.
			requestParams.addParam("id", String.valueOf(((Invite) activity.inviteList.get(activity.totalCount)).getId()));
			requestParams.addParam("memberid", String.valueOf(activity.member.getId()));
			activity.inviteResult = NetClient.fetch(requestParams);
        } else if(action.equals("RefuseInvite")){
        	activity.totalCount = Integer.valueOf(params[1]);
		    RequestParams requestParams = new RequestParams();
			requestParams.setController("group");
			requestParams.setAction("refuseinvite");
			requestParams.addParam("id", String.valueOf(((Invite) activity.inviteList.get(activity.totalCount)).getId()));
			// Refusing sends only the invite id, while agreeing also sends memberid.
			activity.inviteResult = NetClient.fetch(requestParams);
        } else if(action.equals("CheckStatus")){
        	RequestParams requestParams = new RequestParams();
			requestParams.setController("group");
			requestParams.setAction("checkstatus");
			requestParams.addParam("projectid", String.valueOf(activity.projectId));
			requestParams.addParam("memberid", String.valueOf(activity.member.getId()));
			// The status check writes to loadResult, so it does not overwrite a list or invite
			// result.
			activity.loadResult = NetClient.fetch(requestParams);
        }
		// The returned name becomes onPostExecute's argument and picks the branch in handleResult.
		return action;  
	}
	
	public void handleResult(String param){
		Intent intent;
        if(param.equals("GetApplyList")){
        	// isLoading is cleared before the error check, so scrolling can request a page again
        	// even after a failure.
        	activity.isLoading = false;
        	if (activity.applyResult.isError()) {
        		Toast.makeText(activity.context.getApplicationContext(),
        				activity.applyResult.getMessage(),
    					Toast.LENGTH_LONG).show();
        		// On error the page increment is undone so the next scroll asks for the same page.
        		// For example, if page 3 fails, pageIndex goes back to 2 and the next scroll
        		// requests 3 again; page 1 is never decremented.
        		if (activity.pageIndex > 1)
        			activity.pageIndex--;
    			
    			activity.moreLoadText.setText("");
    		} else {
    			try{
    				if(TextUtils.isEmpty(activity.applyResult.getData())){
    					// An empty response sets hasMore to true, which stops ApplyScrollListener
    					// from paging, and shows the empty-list text instead of the count label.
    					activity.hasMore = true;
        				activity.noApplyText.setText("暂无团队申请，赶快加入团队吧！");
        				activity.moreLoadText.setVisibility(View.GONE);
        				activity.noApplyText.setVisibility(View.VISIBLE);
        			} else {
        				List<ApplyInfo> list = JsonUtils.parseList(
        						activity.applyResult.getData(), List.class, ApplyInfo.class);
            			// A page of fewer than 10 rows is treated as the last one. For example, 7
            			// rows set hasMore to true, while 10 rows leave it as it was.
            			if(list.size() < 10){
            				activity.hasMore = true;
            			}
            			// Page 1 replaces the list: it clears the old rows, notifies the old
            			// adapter, adds the new rows and binds a new adapter. Later pages append
            			// to the list and only notify.
            			if(activity.pageIndex == 1){
            				if(null != activity.applyList && activity.applyList.size() > 0){
            					activity.applyList.clear();
            					activity.applyAdapter.notifyDataSetChanged();
            				}
            				activity.applyList.addAll(list);
            				// The new adapter wraps the same applyList object, so later appends
            				// show after notifyDataSetChanged.
            				activity.applyAdapter = new ApplyListAdapter(activity.context , activity.applyList, activity.applyAdapterCallback);
            				activity.applyListView.setAdapter(activity.applyAdapter);
            			} else {
            				activity.applyList.addAll(list);
            				activity.applyAdapter.notifyDataSetChanged();
            			}
        			}
    				// The label counts all rows loaded so far across pages, not just this page.
    				activity.moreLoadText.setText("共有"+activity.applyList.size()+"条申请");
    			} catch (JSONException e) {
    				Log.e("MyGroupApplyActivity", e.getMessage());
    			}
    		}
        	// The pull-to-refresh indicator is reset on every outcome, error included.
        	activity.applyListView.onRefreshComplete();
        } else if(param.equals("GetInviteList")){
        	activity.isLoading = false;
        	// Mirrors the application branch using inviteList and inviteAdapter.
        	if (activity.applyResult.isError()) {
        		Toast.makeText(activity.context.getApplicationContext(),
        				activity.applyResult.getMessage(),
    					Toast.LENGTH_LONG).show();
        		if (activity.pageIndex > 1)
        			activity.pageIndex--;
    			
    			activity.moreLoadText.setText("");
    		} else {
    			try{
    				if(TextUtils.isEmpty(activity.applyResult.getData())){
    					activity.hasMore = true;
        				activity.noApplyText.setText("暂无团队邀请，赶快加入团队吧！");
        				activity.moreLoadText.setVisibility(View.GONE);
        				activity.noApplyText.setVisibility(View.VISIBLE);
        			} else {
        				List<Invite> list = JsonUtils.parseList(
        						activity.applyResult.getData(), List.class, Invite.class);
            			if(list.size() < 10){
            				activity.hasMore = true;
            			}
            			if(activity.pageIndex == 1){
            				if(null != activity.inviteList && activity.inviteList.size() > 0){
            					activity.inviteList.clear();
            					activity.inviteAdapter.notifyDataSetChanged();
            				}
            				activity.inviteList.addAll(list);
            				activity.inviteAdapter = new InviteAdapter(activity.context , activity.inviteList, activity.inviteAdapterCallback);
            				// Invites are shown in the same applyListView, so loading page 1 of
            				// invites replaces the application adapter on that view.
            				activity.applyListView.setAdapter(activity.inviteAdapter);
            			} else {
            				activity.inviteList.addAll(list);
            				activity.inviteAdapter.notifyDataSetChanged();
            			}
        			}
    				activity.moreLoadText.setText("共有"+activity.inviteList.size()+"条邀请");
    			} catch (JSONException e) {
    				Log.e("MyGroupApplyActivity", e.getMessage());
    			}
    		}
        	activity.applyListView.onRefreshComplete();
        } else if(param.equals("AgreeInvite")){
        	// The loading dialog that the confirm listener opened is dismissed only if it is still
        	// showing.
        	if(activity.loadingLayout != null && activity.loadingLayout.isShowing()){
        		activity.loadingLayout.dismiss();
        	}
        	if (activity.inviteResult.isError()) {
        		// The error dialog has no callback, so the row's status stays as it was.
        		activity.pageStateLayout = new MessageDialog(activity.context,
                		"提示信息",
                		activity.inviteResult.getMessage(), null);
        		activity.pageStateLayout.show();
        		
        	} else {
        		// The row's status changes only when the user confirms the success message,
        		// through AgreeSuccessCallback.
        		activity.pageStateLayout = new MessageDialog(activity.context,
                		"提示信息", "同意成功！", new AgreeSuccessCallback(this));
        		activity.pageStateLayout.show();
        	}
        } else if(param.equals("RefuseInvite")){
        	if(activity.loadingLayout != null && activity.loadingLayout.isShowing()){
        		activity.loadingLayout.dismiss();
        	}
        	if (activity.inviteResult.isError()) {
        		activity.pageStateLayout = new MessageDialog(activity.context,
                		"提示信息", 
                		activity.inviteResult.getMessage(), null);
        		activity.pageStateLayout.show();
        	} else {
        		activity.pageStateLayout = new MessageDialog(activity.context,
                		"提示信息", "拒绝成功！", new RefuseSuccessCallback(this));
        		activity.pageStateLayout.show();
        	}
        } else if(param.equals("CheckStatus")){
        	if(activity.loadResult.isError()){
        		// A failed status check only shows a toast, and the user stays on this screen.
        		Toast.makeText(activity.context, activity.loadResult.getMessage(), Toast.LENGTH_LONG).show();
        	} else {
        		// A data value of exactly "0" does nothing. Any other value is parsed as a JSON
        		// object with groupid and isowner.
        		if(!activity.loadResult.getData().equals("0")){
        			try{
	        			JSONObject data = new JSONObject(activity.loadResult.getData());
	        			int groupid = data.getInt("groupid");
	            		int isowner = data.getInt("isowner");
	            		intent = new Intent();
	                    // isowner 1 opens IGroupInfoActivity, and any other value opens
	                    // MyGroupInfoActivity. Both receive ProjectID and GroupID, and this
	                    // activity then finishes.
	                    if(isowner == 1){
	                    	intent.setClass(activity.context, IGroupInfoActivity.class);
	                    } else {
	                    	intent.setClass(activity.context, MyGroupInfoActivity.class);
	                    }
	                    intent.putExtra("ProjectID", activity.projectId);
	                    intent.putExtra("GroupID", groupid);
	                    activity.startActivity(intent);
	                    activity.finish();
        			} catch(JSONException e){
        				Log.e("MyApplyActivity", e.getMessage());
        			}
        		}
        	}
        }
		if(!param.equals("ERROR")){		
			
		}
	}

}

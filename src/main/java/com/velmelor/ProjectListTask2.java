/*
 * Fetches MyContestActivity's project list on a background thread and shows it on the UI thread.
 * runRequest uses the activity's requestHelper, whose action and filter ProjectFilterListener
 * sets, adds memberid and stores the response in projectResult. handleResult hides the loading
 * view, then shows an error toast, the empty state or a freshly bound adapter, and finally removes
 * the list footer.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.HomeMyListAdapter;
import com.bc.bean.ProjectMember;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ProjectListTask2  extends AsyncTask<String,Integer,String> {

	final MyContestActivity activity;
	
	ProjectListTask2(MyContestActivity activity){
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
	
	public String runRequest(String... params){
		// Only "GetProjectList" makes a request; any other action is passed to handleResult
		// unchanged and has no effect.
		String action = params[0];
        if(action.equals("GetProjectList")){
        	// memberid is added on every fetch, because ProjectFilterListener clears the params
        	// when the tab changes.
        	activity.requestHelper.addParam("memberid", String.valueOf(activity.member.getId()));
        	activity.projectResult = NetClient.fetch(activity.requestHelper);
        }
		return action;
	}
	
	public void handleResult(String param){
		if(param.equals("GetProjectList")){
        	// The loading indicator is hidden before the result is checked, so it disappears on
        	// error too.
        	activity.loadingLayout.hideLoading();
        	if(activity.projectResult.isError()){
        		Toast.makeText(activity.context.getApplicationContext(),
        				activity.projectResult.getMessage(),
    					Toast.LENGTH_LONG).show();
        		
        	} else {
        		if (TextUtils.isEmpty(activity.projectResult.getData())) {
					activity.loadingLayout.showEmpty();
				} else {
					try{
						// The old list is emptied and then replaced by a newly parsed list, so a
						// new adapter has to be created and bound each time.
						if(activity.projectList != null && activity.projectList.size() > 0){
							activity.projectList.clear();
						}
						activity.projectList = JsonUtils.parseList(activity.projectResult.getData(), List.class, ProjectMember.class);
        		    	activity.projectAdapter = new HomeMyListAdapter(activity.context, activity.projectList,activity.projectAdapterCallback);
        			    activity.projectListView.setAdapter(activity.projectAdapter);
        			}catch(JSONException e){
        				Log.e("MyContest", e.getMessage());
        			}
				}
        	}
        	// The footer is removed after every result, error or empty included, but only when one
        	// is attached.
        	if(activity.projectListView.getFooterViewsCount() > 0){
        		activity.projectListView.removeFooterView(activity.footerView);
        	}
        }
		if(!param.equals("ERROR")){		
			
		}
	}

}

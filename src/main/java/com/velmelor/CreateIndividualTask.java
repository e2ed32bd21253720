/*
 * Runs the network calls of the individual entry screen on a background thread and applies their
 * results on the UI thread. runRequest picks a request by the action string, fetches it with
 * NetClient and stores the response in a field on the activity. It returns the action so that
 * handleResult can pick the matching branch. checkResult is shared by the check and create
 * requests; infoResult and submitResult each serve one other request. Saving is a chain: "save"
 * posts the student information and, on success, handleResult starts a new task for "Create",
 * which posts the entry with its dynamic inputs.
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
import com.bc.widget.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

class CreateIndividualTask extends AsyncTask {
	final CreateIndividualActivity activity;
	CreateIndividualTask(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public Object doInBackground(Object[] params) {
		// The cast works because callers pass a String[] as the varargs array. Only its first
		// element, the action name, is read.
		return runRequest((String[])params);
	}
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
	/**
	 * An action that matches none of the branches sends nothing and is returned unchanged, so
	 * handleResult matches no branch either.
	 */
	public String runRequest(String... params) {
		String action = params[0];
		if (action.equals("CheckCreateIndividual")) {
		  RequestParams requestParams = new RequestParams();
		  requestParams.setController("individual");
		  requestParams.setAction("checkcreates");
		  // Prefixing an empty string turns the numeric ids into string parameter values.
		  requestParams.addParam("memberid", "" + activity.member.getId());
		  requestParams.addParam("projectid", "" + activity.projectId);
		  // This runs off the UI thread; the stored response is read later in handleResult.
		  activity.checkResult = NetClient.fetch(requestParams);
		}else if(action.equals("GetInfo")){
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("allinfo");
			requestParams.addParam("memberid", String.valueOf(activity.member.getId()));
			activity.infoResult = NetClient.fetch(requestParams);
		}else if(action.equals("save")){
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("savestuinfo");
			// The name goes under a plain key, while the other student fields use the
			// StudentForm[...] form. All of them come from values validated by the submit
			// listener.
			requestParams.addParam("StudentForm[memberid]", ""+activity.member.getId());			
			requestParams.addParam("name", activity.studentName);
			requestParams.addParam("StudentForm[depid]", activity.specialDepId);
			requestParams.addParam("StudentForm[specialid]", activity.specialId);
			requestParams.addParam("StudentForm[grade]", activity.gradeYear);
			requestParams.addParam("StudentForm[gender]", activity.genderCode);
			requestParams.addParam("StudentForm[stunum]", activity.studentNumber);
			activity.submitResult = NetClient.fetch(requestParams);
		}else if (action.equals("Create")){
			// Reads titleValue, descValue, contentValue, categoryId and inputArray, all filled by
			// CreateIndividualSubmitClickListener before the confirm dialog.
			RequestParams requestParams = new RequestParams();
			requestParams.setController("individual");
			requestParams.setAction("creates");
			requestParams.addParam("IndividualForm[memberid]", ""
			    + activity.member.getId());
			requestParams.addParam("IndividualForm[projectid]", "" + activity.projectId);
			requestParams.addParam("IndividualForm[title]", activity.titleValue);
			requestParams.addParam("IndividualForm[desc]", activity.descValue);
			requestParams.addParam("IndividualForm[subjecttype]", activity.contentValue);
			requestParams.addParam("IndividualForm[ispublic]", activity.categoryId);
			//专项字段
			if(activity.cyjhFlag == 1){
				requestParams.addParam("IndividualForm[sudepid]", activity.deptId);
				requestParams.addParam("IndividualForm[suteacherid]", activity.teacherId);
				requestParams.addParam("IndividualForm[suteachertel]", activity.suTeacherValue);
				requestParams.addParam("IndividualForm[suorgid]", activity.subjectTypeValue);				
				requestParams.addParam("IndividualForm[fsuteacher]", activity.suOrgId);
			}
			//动态提交的数据
			requestParams.addParam("inputlist", activity.inputArray.toString());
			// Overwrites checkResult. OpenInvInfoDialogListener later reads the new entry id from
			// this response.
			activity.checkResult = NetClient.fetch(requestParams);
		}
		return action;
	}
	/**
	 * Runs on the UI thread through onPostExecute, so it can show dialogs, update views and start
	 * the next task.
	 */
	public void handleResult(String action) {
		if (action.equals("CheckCreateIndividual")) {
		  // A failed check shows a dialog whose confirm, through RetryDialogListener, leaves the
		  // form.
		  if (activity.checkResult.isError()) {
		    activity.typeDialog = new MessageDialog(activity.context, "提示信息",
		        activity.checkResult.getMessage(), new RetryDialogListener(this));
		    activity.typeDialog.show();
		  } else {
		    try {
		      // The check response becomes the Project whose flags drive setupForm and the submit
		      // checks. A parse error is only logged, and setupForm is then not called.
		      activity.project = JsonUtils.parseObject(activity.checkResult.getData(), Project.class);
		      activity.setupForm();
		    } catch (JSONException je) {
		      Log.e("CreateIndividual", je.getMessage());
		    }
		  }
		}else if(action.equals("GetInfo")){//取得学生信息
			if (activity.infoResult.isError()) {
				Toast.makeText(activity.context, activity.infoResult.getMessage(), Toast.LENGTH_LONG).show();
			}else{
				try {
			  	// Empty data means there is no stored student information, so loadStudentInfo is
			  	// skipped.
			  	if (!TextUtils.isEmpty(activity.infoResult.getData())){//判断是否有值，有值json赋值给detailJson
			  		activity.detailJson = new JSONObject(activity.infoResult.getData());          
			          activity.loadStudentInfo();
			  	}
			  } catch (JSONException e) {
			    Log.e("CreateIndActivity", e.getMessage());
			  }
			}
		}else if(action.equals("save")){
	  		// On a failed save, the loading dialog is closed here. On success it stays open
	  		// through the create request and is closed in the Create branch.
	  		if(activity.submitResult.isError()){
	  			if (activity.unitDialog != null && activity.unitDialog.isShowing()) {
		  	    activity.unitDialog.dismiss();
		  	  }
	  			Toast.makeText(activity.context, activity.submitResult.getMessage(), Toast.LENGTH_LONG).show();
	  		}else {
	  			// A new task instance is needed because an AsyncTask can execute only once.
	  			new CreateIndividualTask(activity).execute(new String[]{"Create"});
			}			
		}else if (action.equals("Create")) {
			if (activity.unitDialog != null && activity.unitDialog.isShowing()) {
			  activity.unitDialog.dismiss();
			}
			// An error only shows a Toast and leaves the form open. On success, confirming the
			// message opens the new entry through OpenInvInfoDialogListener.
			if (activity.checkResult.isError()) {
			  Toast.makeText(activity.context.getApplicationContext(),
			  activity.checkResult.getMessage(), Toast.LENGTH_LONG).show();
			} else {
			  activity.typeDialog = new MessageDialog(activity.context, "提示信息",
			      activity.checkResult.getMessage(), new OpenInvInfoDialogListener(this));
			  activity.typeDialog.show();
			}
		}
		if (!action.equals("ERROR")) {
		
		}
	}

}

/*
 * Makes one server call per execution on a background thread, chosen by the action string, and
 * handles the reply on the UI thread. request builds the RequestParams for CheckCreateGroup,
 * GetInfo, save or Create, stores the response in a result field on the activity, and returns the
 * action. onPostExecute then hands that action to handleResult. A successful save starts a new
 * task for Create, so the student profile is stored before the group is created. Replies are
 * shared through activity fields, not through the return value.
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

class CreateGroupTask extends AsyncTask<String, Void, String> {

	final CreateGroupActivity activity;

	CreateGroupTask(CreateGroupActivity instance) {
		activity = instance;
	}
	
	
	/**
	 * An action other than the four handled here sends nothing and is returned unchanged.
	 */
	public String request(String... params) {
		RequestParams rp = null;
		String action = params[0];
		if (action.equals("CheckCreateGroup")) {
			rp = new RequestParams();
			rp.setController("group");
			rp.setAction("checkcreates");
			rp.addParam("ownerid", "" + activity.member.getId());
			rp.addParam("projectid", "" + activity.projectId);			
			activity.createResult = NetClient.fetch(rp);
			
		} else if (action.equals("GetInfo")) {
			rp = new RequestParams();
			rp.setController("student");
			rp.setAction("allinfo");			
			rp.addParam("memberid", String.valueOf(activity.member.getId()));
			activity.infoResult = NetClient.fetch(rp);
			
		} else if (action.equals("save")) {
			rp = new RequestParams();
			rp.setController("student");
			rp.setAction("savestuinfo");			
			// The save action sends the student profile read by CreateGroupSubmitListener. Every
			// key uses the StudentForm[...] form except name.
			rp.addParam("StudentForm[memberid]", "" + activity.member.getId());
			rp.addParam("name", activity.name);
			rp.addParam("StudentForm[depid]", activity.depId);
			rp.addParam("StudentForm[specialid]", activity.specialId);
			rp.addParam("StudentForm[grade]", activity.grade);
			rp.addParam("StudentForm[gender]", activity.gender);			
			rp.addParam("StudentForm[stunum]", activity.stuNum);			
			activity.saveResult = NetClient.fetch(rp);
			
		} else if (action.equals("Create")) {
			rp = new RequestParams();
			rp.setController("group");
			rp.setAction("creates");
			rp.addParam("GroupForm[ownerid]", "" + activity.member.getId());
			rp.addParam("GroupForm[projectid]", "" + activity.projectId);
			rp.addParam("GroupForm[name]", activity.groupName);
			rp.addParam("GroupForm[desc]", activity.groupDesc);
			rp.addParam("GroupForm[requirement]", activity.groupRequirement);
			rp.addParam("GroupForm[subjecttype]", activity.subjectType);
			rp.addParam("GroupForm[ispublic]", activity.isPublic);
			
			// Advisor and unit fields are added only when isCyjh is 1, which matches the checks
			// made at submit time.
			if (activity.isCyjh==1) {
				rp.addParam("GroupForm[sudepid]", activity.suDepId);
				rp.addParam("GroupForm[suteacherid]", activity.suTeacherId);
				rp.addParam("GroupForm[suteachertel]", activity.suTeacherTel);
				rp.addParam("GroupForm[suorgid]", activity.suOrgId);
				rp.addParam("GroupForm[fsuteacher]", activity.fSuTeacher);			
			}
			
			// All custom inputs go as a single parameter holding the JSON array built at submit
			// time.
			rp.addParam("inputlist", activity.inputValues.toString());
			
			// Create reuses createResult, the field CheckCreateGroup also fills.
			// GroupCreatedListener reads the new group's id from it.
			activity.createResult = NetClient.fetch(rp);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("CheckCreateGroup")) {
			// A failed check opens a message dialog whose confirm leaves the screen. Otherwise the
			// reply is parsed into activity.project, whose flags the submit checks read, and
			// setupByProject is called.
			if (activity.createResult.isError()) {
				activity.messageDialog = new MessageDialog(activity.context, "提示信息", 
				activity.createResult.getMessage(), new ErrorDialogListener(this));
				activity.messageDialog.show();
			} else {		
				try {
					activity.project = JsonUtils.fromJson(activity.createResult.getData(), Project.class);
					activity.setupByProject();
				} catch (JSONException e) {
					Log.e("CreateGroup", e.getMessage());
				}
			}
			
		} else if (action.equals("GetInfo")) {
			if (activity.infoResult.isError()) {
				Toast.makeText(activity.context, activity.infoResult.getMessage(), Toast.LENGTH_LONG).show(); 
			} else {				
				try {
					// Empty data is skipped and the form is left as it is.
					if (!TextUtils.isEmpty(activity.infoResult.getData())) {
						activity.info = new JSONObject(activity.infoResult.getData());
						activity.fillFormFromInfo();
					}				
				} catch (JSONException e) {
					Log.e("CreateGroupActivity", e.getMessage());
				}
			}			
		} else if (action.equals("save")) {
			if (activity.saveResult.isError()) {
				// On failure the loading dialog opened at confirm is closed here. On success it
				// stays open through the chained Create call.
				if (activity.loadingDialog!=null && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				
				Toast.makeText(activity.context, activity.saveResult.getMessage(), Toast.LENGTH_LONG).show(); 
			} else {				
				// A fresh task is needed because each AsyncTask instance can execute only once.
				new CreateGroupTask(activity).execute("Create");
			}
			
		} else if (action.equals("Create")) {
			// Create closes the loading dialog whether or not it succeeded, before showing the
			// outcome.
			if (activity.loadingDialog!=null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			if (activity.createResult.isError()) {
				Toast.makeText(activity.context.getApplicationContext(), activity.createResult.getMessage(), Toast.LENGTH_LONG).show(); 
			} else {
				// Jump to the group information page
				activity.messageDialog = new MessageDialog(activity.context, "提示信息", 
						activity.createResult.getMessage(), new GroupCreatedListener(this));
				activity.messageDialog.show();				
			}
		}
		
		if (!action.equals("ERROR")) {
		}
	}


	/**
	 * Runs off the UI thread, so it only fetches and stores results, and all view work waits for
	 * onPostExecute.
	 */
	@Override
	public String doInBackground(String... params) {
		return request(params);
	}

	@Override
	public void onPostExecute(String result) {
		handleResult(result);
	}
}

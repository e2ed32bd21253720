/*
 * Checks the create-group screen in a fixed order and, once every check passes, asks for
 * confirmation before anything is sent. It reads the student fields first. It then copies the
 * group fields and custom inputs from their views into activity state and applies the project's
 * flags to decide which group fields are required or get defaults. Last it builds inputValues as a
 * JSON array. The first failing check shows a toast and returns, so some activity fields may
 * already have been updated. CreateGroupTask later reads all of these fields.
 */
package com.velmelor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ClearEditText;
import com.bc.widget.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class CreateGroupSubmitListener extends com.bc.widget.ActionClickListener {
	
	final CreateGroupActivity activity;
	
	CreateGroupSubmitListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onActionClick(View view) {
		// Name and student number come from edit texts, while grade, gender, depId and specialId
		// must already have been set by their picker listeners.
		activity.name=activity.nameEdit.getText().toString();
		activity.stuNum = activity.stuNumEdit.getText().toString();			
		
		if (TextUtils.isEmpty(activity.name)) {
			Toast.makeText(activity.getApplicationContext(), "请输入姓名！", Toast.LENGTH_LONG).show();
			return;
		} else if (TextUtils.isEmpty(activity.grade)) {
			Toast.makeText(activity.getApplicationContext(), "请选择入学年份！", Toast.LENGTH_LONG).show();
			return;
		} else if (TextUtils.isEmpty(activity.gender)) {
			Toast.makeText(activity.getApplicationContext(), "请选择性别！", Toast.LENGTH_LONG).show();
			return;
		} else if (TextUtils.isEmpty(activity.depId)) {
			Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
			return;
		} else if (TextUtils.isEmpty(activity.specialId)) {
			Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
			return;
		} else if (TextUtils.isEmpty(activity.stuNum)) {
			Toast.makeText(activity.getApplicationContext(), "请输入学号！", Toast.LENGTH_LONG).show();
			return;
		} else {
			
			//group form
			
			activity.groupName = activity.groupNameEdit.getText().toString().trim();
			activity.groupDesc = activity.descEdit.getText().toString().trim();
			activity.groupRequirement = activity.requirementEdit.getText().toString().trim();
	  		activity.fSuTeacher = activity.fSuTeacherEdit.getText().toString().trim();
	  		activity.suTeacherTel=activity.suTeacherTelEdit.getText().toString().trim();
	  		// isPublic is stored as the string 1 or 0 because it is sent as a request parameter.
	  		activity.isPublic = activity.isPublicCheckBox.isChecked()?"1":"0";
	  		
	  		// read the custom input values from their views
	  		
	  		for (int i=0;i<activity.inputCustomList.size();i++) {
	  			ProjectGroupInputCustom item = (ProjectGroupInputCustom) activity.inputCustomList.get(i);
	  			switch (item.getInputtype()) {
	  					case 1:
	  						LinearLayout l1 = (LinearLayout) activity.inputLayout.getChildAt(i);
	  						ClearEditText e = (ClearEditText) l1.getChildAt(1);
	  						((ProjectGroupInputCustom) activity.inputCustomList.get(i)).setValue(e.getText().toString());
	  						break;
	  						
	  					case 3:
	  						l1 = (LinearLayout) activity.inputLayout.getChildAt(i);	
	  						e = (ClearEditText) l1.getChildAt(0);
	  						((ProjectGroupInputCustom) activity.inputCustomList.get(i)).setValue(e.getText().toString());	  						
	  						break;
	  						
	  					case 5:	//checkbox
	  						CheckBox cb = (CheckBox) activity.inputLayout.getChildAt(i);
	  						((ProjectGroupInputCustom) activity.inputCustomList.get(i)).setValue(cb.isChecked()?"1":"0");
	  						break;
	  			}
	  		}	  		

	  		
	  		//validation for group form
	  		if (activity.project.getIshastitle()==1 && TextUtils.isEmpty(activity.groupName)) {
	  			Toast.makeText(activity.context, "请输入参赛项目名称！", Toast.LENGTH_LONG).show();
	  			return;
	  		}
	  		
	  		// Unlike the group name, the description, requirement and subject type get a default
	  		// when the project does not ask for them. This means none of the three is empty when
	  		// the confirm dialog opens.
	  		if (activity.project.getIshasdesc()==1) {
	  			if (TextUtils.isEmpty(activity.groupDesc)) {
	  				Toast.makeText(activity.context, "请输入参赛项目描述！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  		} else {
	  			activity.groupDesc="暂无";
	  		}
	  		
	  		if (activity.project.getIshasrequirement()==1) {
	  			if (TextUtils.isEmpty(activity.groupRequirement)) {
	  				Toast.makeText(activity.context, "请输入组队要求！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  		} else {
	  			activity.groupRequirement="暂无";
	  		}
	  		
	  		if (activity.project.getIshassubjecttype()==1) {
	  			if (TextUtils.isEmpty(activity.subjectType)) {
	  				Toast.makeText(activity.context, "请选择项目分类！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  		} else {
	  			activity.subjectType="0";
	  		}
	  		
	  		// When isCyjh is 1, the advisor college, advisor, advisor phone and owning unit all
	  		// become required. CreateGroupTask sends these, along with fSuTeacher, only in this
	  		// case.
	  		if (activity.isCyjh==1) {
	  			if (TextUtils.isEmpty(activity.suDepId)) {
	  				Toast.makeText(activity.context, "请选择指导教师所在学院！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  			
	  			if (TextUtils.isEmpty(activity.suTeacherId)) {
	  				Toast.makeText(activity.context, "请选择指导教师！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  			
	  			if (TextUtils.isEmpty(activity.suTeacherTel)) {
	  				Toast.makeText(activity.context, "请输入指导教师电话！", Toast.LENGTH_LONG).show();
	  				return;
	  			}
	  			
	  			if (TextUtils.isEmpty(activity.suOrgId)) {
	  				Toast.makeText(activity.context, "请选择项目所属单位！", Toast.LENGTH_LONG).show();
	  				return;
	  			}	  			
	  		}
	  		
	  		// validate the required fields and collect the values as JSON
	  		activity.inputValues = new JSONArray();
	  		// inputValues is rebuilt on every submit, so a retry never keeps entries from an
	  		// earlier attempt. For example, an input with id 7 and value x becomes
	  		// {"inputid":7,"inputvalue":"x"}.
	  		for (ProjectGroupInputCustom inp : (java.util.List<ProjectGroupInputCustom>) activity.inputCustomList) {
	  			// Required custom inputs are checked only after all fixed fields, and the toast
	  			// shows the item's own requiredmessage.
	  			if (inp.getRequired() == 1 && TextUtils.isEmpty(inp.getValue())) {
		  			Toast.makeText(activity.context, inp.getRequiredmessage(), Toast.LENGTH_LONG).show();
		  			return;
		  		}
	  			
	  			
	  			JSONObject j = new JSONObject();
	  			try {
					j.put("inputid", inp.getId());
		  			j.put("inputvalue", inp.getValue());
		  			activity.inputValues.put(j);
	  			} catch (Exception e) {
	  				Log.e("CreateGroup", e.getMessage());
	  			}	  			
	  		}	  		

	  		
	  			  		
			 
			// Nothing is sent here. The save request starts only when the user confirms this
			// dialog, through CreateGroupConfirmListener.
			activity.confirmDialog = new ConfirmDialog(activity.context, "您确认以此些信息，创建团队？", new CreateGroupConfirmListener(this), null);
			activity.confirmDialog.show();
			
			
		}
	}
}

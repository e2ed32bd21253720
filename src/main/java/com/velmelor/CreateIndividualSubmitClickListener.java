/*
 * Validates the individual entry form when submit is clicked, then copies the edit fields and
 * dynamic inputs into fields on the activity. It builds the JSON input list and asks for
 * confirmation. Checks run in a fixed order, and the first failing one shows a Toast and returns,
 * so each click shows at most one message. Student basics are checked first; the project's title,
 * description and subject type flags, plus cyjhFlag, decide which further fields are required.
 * Nothing is sent here: CreateConfirmCallback starts CreateIndividualTask, which reads the values
 * stored on the activity.
 */
package com.velmelor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class CreateIndividualSubmitClickListener extends ActionClickListener{
	final CreateIndividualActivity activity;
	CreateIndividualSubmitClickListener(CreateIndividualActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Only the name and student number are read from edit boxes here. gradeYear and genderCode
		// are set earlier by GradeSelectListener2 and GenderSelectListener2.
		activity.studentName = activity.nameEdit.getText().toString();
		activity.studentNumber = activity.stuNumEdit.getText().toString();
		//校验信息完整性
		if (TextUtils.isEmpty(activity.studentName)) {
		  Toast.makeText(activity.getApplicationContext(), "请输入姓名！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}
		if (TextUtils.isEmpty(activity.gradeYear)) {
		  Toast.makeText(activity.getApplicationContext(), "请选择入学年份！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}		
		if (TextUtils.isEmpty(activity.genderCode)) {
		  Toast.makeText(activity.getApplicationContext(), "请选择性别！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}
		if (TextUtils.isEmpty(activity.specialDepId)) {
		  Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}
		if (TextUtils.isEmpty(activity.specialId)) {
		  Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}
		if (TextUtils.isEmpty(activity.studentNumber)) {
		  Toast.makeText(activity.getApplicationContext(), "请输入学号！", Toast.LENGTH_LONG)
		      .show();
		  return;
		}
		// suOrgId takes the teacher name edit text and suTeacherValue takes the teacher phone
		// text. CreateIndividualTask sends them as fsuteacher and suteachertel.
		activity.titleValue = activity.titleEdit.getText().toString();
		activity.descValue =  activity.descEdit.getText().toString();
		activity.suOrgId = activity.suTeacherNameEdit.getText().toString();
		activity.suTeacherValue = activity.suTeacherTelEdit.getText().toString();
		// Becomes "1" when the public checkbox is ticked and "0" otherwise. It is sent as
		// IndividualForm[ispublic].
		activity.categoryId = activity.isPublicCheckBox.isChecked() ?  "1" : "0";
		//for循环提交参数
		View view;
		CheckBox btn;
		// Assumes inputLayout has one child per inputList entry at the same index. A mismatch
		// would read the wrong view or fail a cast.
		for (int i = 0; i < activity.inputList.size(); i++) {
			switch (((ProjectGroupInputCustom) activity.inputList.get(i)).getInputtype()) {
			case 1:
				// Type 1 rows are LinearLayouts whose edit box is child 1, not child 0.
				view = activity.inputLayout.getChildAt(i);
				//输入框要+1
				view = ((LinearLayout) view).getChildAt(1);				
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(((ClearEditText)view).getText().toString());
				break;
			// Type 2 and unlisted types keep whatever value the input already holds. Values set on
			// the input by a select listener, such as InputOptionSelectListener or
			// InputPickListener, are left untouched.
			case 2:				
				break;
			// Single-line rows keep their edit box at child 0.
			case 3://单行输入框
				view = activity.inputLayout.getChildAt(i);
				view = ((LinearLayout) view).getChildAt(0);				
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(((ClearEditText)view).getText().toString());
				break;
			// Type 5 rows are the CheckBox itself, stored as "1" or "0".
			case 5:
				btn = (CheckBox) activity.inputLayout.getChildAt(i);
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(btn.isChecked() ? "1" : "0");
				break;
			default:
				break;
			}
		}
	//必填项判断
		//项目名称
		if (activity.project.getIshastitle() == 1 && TextUtils.isEmpty(activity.titleValue)) {
		  Toast.makeText(activity.context, "请输入参赛项目名称！", Toast.LENGTH_LONG).show();
		  return;
		}
		//项目描述
		if (activity.project.getIshasdesc() == 1) {
			if (TextUtils.isEmpty(activity.descValue)) {
			  Toast.makeText(activity.context, "请输入参赛项目描述！", Toast.LENGTH_LONG).show();
			  return;
			}
		}else {
			// Without a description field, a placeholder text is sent instead of an empty value.
			activity.descValue = "暂无";
		}
		//项目分类
		if (activity.project.getIshassubjecttype() == 1) {
			if (TextUtils.isEmpty(activity.contentValue)) {
			  Toast.makeText(activity.context, "请选择项目分类！", Toast.LENGTH_LONG)
			      .show();
			  return;
			}
		}else {
			// Falls back to "0" when the project has no subject type, so
			// IndividualForm[subjecttype] is not left empty.
			activity.contentValue = "0";
		}
		// With cyjhFlag 1, the teacher's department, teacher, phone and unit become required. The
		// create request then sends these same extra fields.
		if(activity.cyjhFlag == 1){
			if(TextUtils.isEmpty(activity.deptId)){
	    		Toast.makeText(activity.context, "请选择指导教师所在学院！", Toast.LENGTH_LONG).show();
	    		return;
	    	}
	    	if(TextUtils.isEmpty(activity.teacherId)){
	    		Toast.makeText(activity.context, "请选择指导教师！", Toast.LENGTH_LONG).show();
	    		return;
	    	}
	    	if(TextUtils.isEmpty(activity.suTeacherValue)){
	    		Toast.makeText(activity.context, "请输入指导教师电话！", Toast.LENGTH_LONG).show();
	    		return;
	    	}
	    	if(TextUtils.isEmpty(activity.subjectTypeValue)){
	    		Toast.makeText(activity.context, "请选择项目所属单位！", Toast.LENGTH_LONG).show();
	    		return;
	    	}
		}
		//加入专项字段
		activity.inputArray = new JSONArray();
		// The required check runs per input in list order, so the message shown belongs to the
		// first empty required input. Values read above for types 1, 3 and 5 are checked here too.
		for (ProjectGroupInputCustom input : (java.util.List<ProjectGroupInputCustom>) activity.inputList) {
		  //非空字段判断
			if (input.getRequired() == 1 && TextUtils.isEmpty(input.getValue())) {
			  Toast.makeText(activity.context, input.getRequiredmessage(), Toast.LENGTH_LONG)
			      .show();
			  return;
			}
			//装载入JSON
		  JSONObject json = new JSONObject();
		  // A failed put is logged and that input is left out of the array. The remaining inputs
		  // are still processed.
		  try {
		    json.put("inputid", input.getId());
		    json.put("inputvalue", input.getValue());
		    activity.inputArray.put(json);
		  } catch (Exception e) {
		    Log.e("CreateIndividual", e.getMessage());
		  }
		}
		//确认对话框
		activity.pickerDialog = new ConfirmDialog(activity.context, "您确认以此些信息，进行参赛？", new CreateConfirmCallback(this), null);
		activity.pickerDialog.show();
	}		
}

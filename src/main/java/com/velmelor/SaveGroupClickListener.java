/*
 * Collects the group form into the activity and, if every check passes, starts a GroupLoadTask
 * with "Modify" behind a loading dialog. It reads the text fields first and copies each custom
 * input's widget value into its ProjectGroupInputCustom. The has* and isCyjh flags then decide
 * which fields are required, and optional fields get defaults. Each failed check shows a toast and
 * returns before any request is sent.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class SaveGroupClickListener extends ActionClickListener {
	final MDGroupActivity activity;

	SaveGroupClickListener(MDGroupActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		activity.groupName = activity.groupNameEdit.getText().toString();
		activity.groupDesc = activity.descEdit.getText().toString();
		activity.groupRequirement = activity.requirementEdit.getText()
				.toString();
		activity.teacherTel = activity.teacherTelEdit.getText().toString();
		activity.fSuTeacher = activity.fSuTeacherEdit.getText().toString();

		// 设置是否公有
		if (activity.publicCheckBox.isChecked()) {
			activity.unusedText = "1";
		} else {
			activity.unusedText = "0";
		}

		// 设置参数值
		for (int i = 0; i < activity.inputList.size(); i++) {
			// Child i of inputLayout must be the widget for inputList item i. Where the edit field
			// sits inside that child depends on the input type.
			int inputType = ((ProjectGroupInputCustom) activity.inputList.get(i)).getInputtype();
			switch (inputType) {
			// Type 1 keeps its edit field at row index 1 and type 3 at index 0. Types other than
			// 1, 3 and 5 keep whatever value was already stored, such as one set by
			// CustomInputSelectListener.
			case 1: {
				LinearLayout linearLayout = (LinearLayout) activity.inputLayout
						.getChildAt(i);
				View inputView = linearLayout.getChildAt(1);
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(
						((ClearEditText) inputView).getText().toString());
				break;
			}
			case 3: {
				LinearLayout linearLayout = (LinearLayout) activity.inputLayout
						.getChildAt(i);
				View inputView = linearLayout.getChildAt(0);
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(
						((ClearEditText) inputView).getText().toString());
				break;
			}
			// Type 5 is a bare CheckBox child, stored as "1" when checked and "0" otherwise.
			case 5:
				View v = activity.inputLayout.getChildAt(i);
				CheckBox box = (CheckBox) v;
				((ProjectGroupInputCustom) activity.inputList.get(i)).setValue(box.isChecked() ? "1" : "0");
				break;
			default:
				break;
			}
		}

		if (activity.hasTitle == 1) {
			if (TextUtils.isEmpty(activity.groupName)) {
				android.widget.Toast.makeText(activity.context, "请输入参赛项目名称！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		}

		if (activity.hasDesc == 1) {
			if (TextUtils.isEmpty(activity.groupDesc)) {
				android.widget.Toast
						.makeText(activity.context, "请输入参赛项目描述！", android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		} else {
			// When the description is not required, it is replaced with fixed placeholder text so
			// it is not sent empty; the requirement field below is handled the same way.
			activity.groupDesc = "暂无";
		}

		if (activity.hasRequirement == 1) {
			if (TextUtils.isEmpty(activity.groupRequirement)) {
				android.widget.Toast.makeText(activity.context, "请输入组队要求！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		} else {
			activity.groupRequirement = "暂无";
		}

		if (activity.hasSubjectType == 1) {
			if (TextUtils.isEmpty(activity.subjectType)) {
				android.widget.Toast.makeText(activity.context, "请选择项目分类！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		} else {
			// Without a category step, subjectType is sent as "0".
			activity.subjectType = "0";
		}

		// When isCyjh is 1, college, teacher, teacher phone and unit are all required.
		// CollegeSelectListener2 clears teacherId, so choosing a new college forces a new teacher
		// choice.
		if (activity.isCyjh == 1) {
			if (TextUtils.isEmpty(activity.depId)) {
				android.widget.Toast.makeText(activity.context, "请选择指导教师所在学院！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
			if (TextUtils.isEmpty(activity.teacherId)) {
				android.widget.Toast.makeText(activity.context, "请选择指导教师！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
			if (TextUtils.isEmpty(activity.teacherTel)) {
				android.widget.Toast.makeText(activity.context, "请输入指导教师电话！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}

			if (TextUtils.isEmpty(activity.orgId)) {
				android.widget.Toast.makeText(activity.context, "请选择项目所属单位！",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		}

		// A fresh array is built on each click, so a repeated save does not append to the previous
		// one.
		activity.selectArray = new JSONArray();
		for (ProjectGroupInputCustom pic : (java.util.List<ProjectGroupInputCustom>) activity.inputList) {
			// Required custom inputs are checked only after all fixed fields. An empty value stops
			// the save with that input's own message.
			if (pic.getRequired() == 1) {
				if (TextUtils.isEmpty(pic.getValue())) {
					android.widget.Toast.makeText(activity.context,
							pic.getRequiredmessage(), android.widget.Toast.LENGTH_LONG).show();
					return;
				}
			}
			JSONObject jo = new JSONObject();
			try {
				jo.put("inputid", pic.getId());
				jo.put("inputvalue", pic.getValue());
				activity.selectArray.put(jo);
			} catch (Exception je) {
				android.util.Log.e("MDGroup", je.getMessage());
			}
		}

		activity.selectDialog = new LoadingDialog(activity.context,
				"正在处理中..", R.anim.loading, false);
		activity.selectDialog.show();
		GroupLoadTask task = new GroupLoadTask(activity);
		task.execute("Modify");
	}
}

/*
 * Handles the save tap on MDIndividualActivity. It copies the text fields and the public checkbox
 * into the activity, then reads each typed custom input's widget into its model. Next it checks
 * the required values in a fixed order, stopping at the first gap with a toast. Only when every
 * check passes does it build jsonValues, show a loading dialog and start IndividualLoadTask with
 * Modify. That task reads these same activity fields and closes the dialog when the reply arrives.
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
import com.bc.widget.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class IndividualSubmitClick extends ActionClickListener
{
    MDIndividualActivity activity;

    IndividualSubmitClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        // 收集用户填写的数据
        // 1. 收集标题、描述、指导教师电话等数据；
        // 2. 收集额外信息控件输入数据；
        // 若收集项涉及有效性验证，进行验证，并以Toast提示；
        // 验证通过后，组合收集到的所有数据，构造JSON对象，提交服务器保存；
        // 显示正在处理的Loading控件；
        activity.title = activity.titleEdit.getText().toString();
        activity.desc = activity.descEdit.getText().toString();
        activity.suTeacherTel = activity.suTeacherTelEdit.getText().toString();
        activity.fSuTeacher = activity.fSuTeacherEdit.getText().toString();

        // Stored as text "1" or "0" because IndividualLoadTask sends it as the ispublic form
        // value.
        activity.unusedText = activity.isPublicCheckBox.isChecked() ? "1" : "0";

        // 收集额外信息控件数据
        for (int i = 0; i < activity.inputs.size(); i++)
        {
            // Child i of inputLayout is read for input i, so the layout must hold one child per
            // entry of inputs, in the same order. Types other than 1, 3 and 5 are skipped here and
            // keep the value their picker callbacks last set.
            switch (((ProjectGroupInputCustom) activity.inputs.get(i)).getInputtype())
            {
                case 1:
                    LinearLayout layout = (LinearLayout) activity.inputLayout
                            .getChildAt(i);
                    // A type 1 row is a layout whose editor is the second child (index 1). Type 3
                    // below uses index 0 instead.
                    View view = layout.getChildAt(1);

                    ((ProjectGroupInputCustom) activity.inputs.get(i)).setValue(((ClearEditText) view).getText().toString());
                    break;
                case 3:
                    view = ((LinearLayout) activity.inputLayout.getChildAt(i))
                            .getChildAt(0);

                    ((ProjectGroupInputCustom) activity.inputs.get(i)).setValue(((ClearEditText) view).getText().toString());
                    break;
                // A type 5 row is itself a CheckBox, stored as "1" when checked and "0" otherwise.
                case 5:
                    CheckBox checkBox = (CheckBox)activity.inputLayout.getChildAt(i);
                    ((ProjectGroupInputCustom) activity.inputs.get(i)).setValue(checkBox.isChecked() ? "1" : "0");

                    break;
                default:
                    break;
            }
        }

        // A title is required only when hasTitle is 1, the same condition under which
        // IndividualLoadTask sends it.
        if(activity.hasTitle == 1 && TextUtils.isEmpty(activity.title))
        {
            Toast.makeText(activity.context, "请输入参赛项目名称！", Toast.LENGTH_LONG)
                    .show();
            return;
        }


        if (activity.hasDesc == 1)
        {
            if (TextUtils.isEmpty(activity.desc))
            {
                Toast.makeText(activity.context, "请输入参赛项目描述！",
                        Toast.LENGTH_LONG).show();
                return;
            }
        }
        else
        {
            // With no description field, a placeholder text is stored so the modify request still
            // carries a desc value.
            activity.desc = "暂无";
        }

        // The subject-type check also depends on hasDesc. When hasDesc is not 1, subjectType is
        // set to "0" instead of being required.
        if (activity.hasDesc == 1)
        {
            if (TextUtils.isEmpty(activity.subjectType))
            {
                Toast.makeText(activity.context, "请选择项目分类！",
                        Toast.LENGTH_LONG).show();
                return;
            }
        }
        else
        {
            activity.subjectType = "0";
        }

        // With cyjhFlag 1, the checks run in this order: college, teacher, teacher phone, then
        // unit. Each one stops at the first empty value; fSuTeacher is not checked.
        if (activity.cyjhFlag == 1)
        {
            if (TextUtils.isEmpty(activity.depId))
            {
                Toast.makeText(activity.context, "请选择指导教师所在学院！",
                        Toast.LENGTH_LONG).show();
                return;
            }

            if (TextUtils.isEmpty(activity.teacherId))
            {
                Toast.makeText(activity.context, "请选择指导教师！", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            if (TextUtils.isEmpty(activity.suTeacherTel))
            {
                Toast.makeText(activity.context, "请输入指导教师电话！",
                        Toast.LENGTH_LONG).show();
                return;
            }

            if (TextUtils.isEmpty(activity.orgId))
            {
                Toast.makeText(activity.context, "请选择项目所属单位！",
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        // A new array on every tap keeps entries from an earlier attempt out of this request.
        activity.jsonValues = new JSONArray();
        for (ProjectGroupInputCustom pgic : (java.util.List<ProjectGroupInputCustom>) activity.inputs)
        {
            // An empty required input stops the save with that input's own message. Entries added
            // before it stay in jsonValues, but no request is made.
            if (pgic.getRequired() == 1)
            {
                if (TextUtils.isEmpty(pgic.getValue()))
                {
                    Toast.makeText(activity.context, pgic.getRequiredmessage(),
                            Toast.LENGTH_LONG).show();
                    return;
                }

            }

            // Each input becomes an object of the form {"inputid": its id, "inputvalue": its
            // value}.
            JSONObject value = new JSONObject();

            // If put throws, the entry is logged and left out, and the loop continues with the
            // next input.
            try
            {
                value.put("inputid", pgic.getId());
                value.put("inputvalue", pgic.getValue());
                activity.jsonValues.put(value);
            }
            catch (Exception e)
            {
                Log.e("MDIndividual", e.getMessage());
            }
        }

        // Kept in unusedPopup so IndividualLoadTask can dismiss it when the Modify result comes
        // back.
        activity.unusedPopup = new LoadingDialog(activity.context, "正在处理中..",
                R.anim.loading, false);
        activity.unusedPopup.show();

        IndividualLoadTask requestTask = new IndividualLoadTask(activity);
        // Passed as a String[] because IndividualLoadTask.doInBackground casts the whole params
        // array to that type.
        requestTask.execute(new String[]{"Modify"});

    }

}

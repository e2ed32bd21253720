/*
 * Validates ImpInfoActivity's student form and submits it. The two text fields are copied onto the
 * activity, then each required value is checked in a fixed order, and the first empty one produces
 * a toast. Only when every value is present does it show a loading dialog and run ImpInfoTask with
 * "improve". That task reads these same fields and dismisses the dialog.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

class ImpInfoSubmitListener implements View.OnClickListener {
    final ImpInfoActivity activity;
    ImpInfoSubmitListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if(!ActionClickListener.isFastClick()) {
            // Name and student number are copied untrimmed, so a value of only spaces passes
            // TextUtils.isEmpty.
            activity.name = activity.nameEdit.getText().toString();
            activity.stuNum = activity.stuNumEdit.getText().toString();
            //表单数据验证
            if(TextUtils.isEmpty(activity.name)) {
                // The checks run in this order: name, grade, gender, college, major, student
                // number. For example, with the name blank and the grade missing, only the name
                // prompt appears.
                Toast.makeText(activity.getApplicationContext(), "请输入姓名！", Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.isEmpty(activity.grade)) {
                Toast.makeText(activity.getApplicationContext(), "请选择入学年份！", Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.isEmpty(activity.gender)) {
                Toast.makeText(activity.getApplicationContext(), "请选择性别！", Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.isEmpty(activity.depId)) {
                Toast.makeText(activity.getApplicationContext(), "请选择学院！", Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.isEmpty(activity.specialId)) {
                // CollegePickListener resets specialId to empty whenever a college is chosen, so
                // changing the college brings up this prompt until a major is picked again.
                Toast.makeText(activity.getApplicationContext(), "请选择专业！", Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.isEmpty(activity.stuNum)) {
                Toast.makeText(activity.getApplicationContext(), "请输入学号！", Toast.LENGTH_LONG).show();
            }
            else {
                // The dialog is kept on the activity so that ImpInfoTask can dismiss it when the
                // save returns.
                activity.dialog = new LoadingDialog(activity.context, "正在处理中..", R.anim.loading, false);
                activity.dialog.show();
                //向服务器提交完善信息
                new ImpInfoTask(activity).execute(new String[]{"improve"});
            }
        }
    }
}

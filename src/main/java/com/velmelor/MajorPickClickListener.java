/*
 * Opens the major picker for the chosen college. A college must be picked first. A request for the
 * school's department list under that college is then built and handed to a new GroupSelectDialog,
 * together with the current specialId, MajorPickListener for selections and
 * MajorPickDismissListener for cancel.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.netcore.RequestParams;
import com.bc.widget.ActionClickListener;
import com.bc.widget.GroupSelectDialog;

class MajorPickClickListener implements View.OnClickListener {
    final ImpInfoActivity activity;
    MajorPickClickListener(ImpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if(!ActionClickListener.isFastClick()) {
            // depId is set by CollegePickListener; without it there is no parent to filter the
            // majors by.
            if(TextUtils.isEmpty(activity.depId)) {
                Toast.makeText(activity.getApplicationContext(), "请先选择学院！", Toast.LENGTH_LONG).show();
            }
            else {
                //弹出Picker
                RequestParams rp = new RequestParams();
                rp.setController("school");
                rp.setAction("dropdeplist");
                rp.addParam("schoolid", "" + activity.member.getSchoolid());
                rp.addParam("parentid", activity.depId);
                // A new dialog is built on every open, so its list follows the current depId.
                activity.specialPicker = new GroupSelectDialog(activity.context, "请选择专业", activity.specialId, rp, new MajorPickListener(this), new MajorPickDismissListener(this));
                activity.specialPicker.show();
            }
        }
    }
}

/*
 * Opens the teacher picker for MDIndividualActivity. The list comes from sup/dropteacherlist
 * filtered by the chosen college. The picked teacher comes back through IndividualTeacherCallback,
 * which reaches the activity through this listener's activity field.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.netcore.RequestParams;
import com.bc.widget.ActionClickListener;
import com.bc.widget.GroupSelectDialog;

class IndividualTeacherClick extends ActionClickListener
{
    MDIndividualActivity activity;

    IndividualTeacherClick(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onActionClick(View v)
    {
        // Teachers are requested per depid, so with no college chosen only a toast appears and no
        // dialog is built.
        if (TextUtils.isEmpty(activity.depId))
        {
            Toast.makeText(activity.getApplicationContext(), "请先选择学院！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            RequestParams params = new RequestParams();
            params.setController("sup");
            params.setAction("dropteacherlist");

            params.addParam("depid", activity.depId);

            // A new dialog is built on each tap with the current depId, so a changed college gives
            // a fresh list. The current teacherId is passed along with the request.
            activity.teacherDialog = new GroupSelectDialog(activity.context,
                    "请选择指导教师", activity.teacherId, params,
                    new IndividualTeacherCallback(this), null);

            activity.teacherDialog.show();
        }
    }

}

/*
 * Records the tapped school's id and asks the user to confirm that choice before binding.
 */
package com.velmelor;

import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.School;
import com.bc.widget.ConfirmDialog;

class SchoolItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

    @Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Positions at or past the size of schools are ignored, so get stays in range.
        if(activity.schools.size() > position) {
            // Kept as a string for the request parameter; SchoolTask parses it back with
            // Integer.parseInt, which succeeds because it came from String.valueOf of an int.
            activity.schoolType = String.valueOf(((School)activity.schools.get(position)).getId());
            new ConfirmDialog(activity, (new StringBuilder("您确认选择(")).append(((School)activity.schools.get(position)).getName()).append(")？").toString(), new SchoolConfirmListener(this), null).show();
        }
    }

    SchoolItemClickListener(SchoolActivity schoolactivity)
    {
        super();
        activity = schoolactivity;
    }

    final SchoolActivity activity;
}

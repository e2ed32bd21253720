/*
 * Handles the pick from MDIndividualActivity's college dialog. A null or empty key only shows a
 * toast. A real key shows the name and stores depId.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CollegeSelectCallback implements ItemSelectListener
{
    MDIndividualActivity context;

    CollegeSelectCallback(MDIndividualActivity activity)
    {
        context = activity;
    }

    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        if(key == null || key.isEmpty())
        {
            Toast.makeText(context.getApplicationContext(), "请选择学院！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            context.depText.setText(word);
            context.depId = key;

            // Teachers are listed per college (IndividualTeacherClick requests them by depId), so
            // changing the college clears the earlier teacher choice.
            context.teacherId = "";
            context.teacherText.setText("");

            context.deptDialog.hide();
        }
    }


}

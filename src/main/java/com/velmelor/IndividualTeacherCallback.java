/*
 * Receives the teacher chosen in the dialog opened by IndividualTeacherClick. A null or empty key
 * only shows a toast and leaves the dialog up. Otherwise the name is shown, teacherId is stored
 * and teacherDialog is dismissed.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class IndividualTeacherCallback implements ItemSelectListener
{
    IndividualTeacherClick owner;

    IndividualTeacherCallback(IndividualTeacherClick owner)
    {
        this.owner = owner;
    }


    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        if (key == null || key.isEmpty())
        {
            Toast.makeText(owner.activity.getApplicationContext(), "请选择指导教师！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            owner.activity.teacherText.setText(word);
            owner.activity.teacherId = key;

            owner.activity.teacherDialog.dismiss();
        }
    }

}

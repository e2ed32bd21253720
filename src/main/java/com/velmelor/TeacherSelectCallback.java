package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

/**
 * Receives the teacher picked in the dialog opened by TeacherPickClick. A null or empty key only
 * shows a toast. Otherwise the name goes to teacherView, the key to teacherId, and extraDialog is
 * dismissed.
 */
class TeacherSelectCallback implements ItemSelectListener
{
    TeacherPickClick owner;

    TeacherSelectCallback(TeacherPickClick owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        if (key == null || key.isEmpty())
        {
            Toast.makeText(owner.activity.getApplicationContext(), "请选择指导教师！", Toast.LENGTH_LONG).show();
        }
        else
        {
            owner.activity.teacherView.setText(word);
            owner.activity.teacherId = key;

            owner.activity.extraDialog.dismiss();
        }
    }

}

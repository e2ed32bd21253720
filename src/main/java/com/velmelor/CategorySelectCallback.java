/*
 * Handles the pick from MDIndividualActivity's subject-type dialog. A null or empty key only shows
 * a toast asking for a category and leaves the dialog open. A real key puts the word in
 * subjectTypeText, stores the key in subjectType and hides subjectTypeDialog.
 */
package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

class CategorySelectCallback implements ItemSelectListener
{
    MDIndividualActivity activity;

    CategorySelectCallback(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        if(key == null || key.isEmpty())
        {
            Toast.makeText(activity.getApplicationContext(), "请选择分类！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            activity.subjectTypeText.setText(word);
            activity.subjectType = key;

            activity.subjectTypeDialog.hide();
        }
    }

}

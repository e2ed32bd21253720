package com.velmelor;

import android.widget.Toast;

import com.bc.widget.ItemSelectListener;

/**
 * Handles the pick from MDIndividualActivity's unit dialog. A null or empty key only shows a toast
 * and leaves the dialog open. A real key shows the name in orgText, stores orgId, and hides
 * orgDialog.
 */
class UnitSelectCallback implements ItemSelectListener
{
    MDIndividualActivity activity;

    UnitSelectCallback(MDIndividualActivity context)
    {
        activity = context;
    }

    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        if(key == null || key.isEmpty())
        {
            Toast.makeText(activity.getApplicationContext(), "请选择所属单位！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            activity.orgText.setText(word);
            activity.orgId = key;

            activity.orgDialog.hide();
        }
    }

}

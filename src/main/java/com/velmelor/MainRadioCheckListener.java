/*
 * Tab listener for MainActivity that only prints the selected position to standard output, e.g.
 * "Extra---- 2 checked!!! " for position 2.
 */
package com.velmelor;

import android.widget.RadioGroup;

import com.bc.adapter.TabSwitchListener;

class MainRadioCheckListener extends TabSwitchListener
{
    MainActivity activity;

    MainRadioCheckListener(MainActivity context)
    {
        activity = context;
    }


    @Override
    public void onTabSelected(RadioGroup group, int checkedId, int position)
    {
        System.out.println("Extra---- " + position + " checked!!! ");
    }

}

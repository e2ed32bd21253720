/*
 * Click listener that leaves the contacts list by calling the activity's exitToMain.
 */
package com.velmelor;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final  ContactsListActivity activity;
    
    BackClickListener(ContactsListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.exitToMain(); }
}

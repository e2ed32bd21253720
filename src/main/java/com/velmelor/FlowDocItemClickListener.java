/*
 * Lets the user pick a local file for one flow document: the tapped row's id is saved as
 * activity.currentIndex, and then FileUCSelectorActivity is started for a result with request code
 * 0.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FlowDocItemClickListener implements AdapterView.OnItemClickListener
{
    final EnrollActivity activity;

    FlowDocItemClickListener(EnrollActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (id == AdapterView.INVALID_POSITION)
            return;
        int index = (int) id;
        // Ids at or past the end of docList are ignored.
        if (activity.docList.size() > index)
        {
            activity.currentIndex = index;
            //打开sd卡，获取文档路径
            Intent intent = new Intent(activity.context, FileUCSelectorActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
}

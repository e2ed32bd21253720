/*
 * Handles taps on the document list. It records the tapped flow document in selectedIndex and
 * opens FileUCSelectorActivity for a result with request code 0.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DocItemClickListener implements AdapterView.OnItemClickListener {
    final InvEnrollActivity activity;

    DocItemClickListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (id == -1) { // 没有内容，点击事件无效
            return;
        }
        // Uses the row id instead of pos, so header rows do not shift the index. Header and footer
        // rows report id -1, and ids beyond flowDocs are ignored.
        int position = (int) id;
        if (activity.flowDocs.size() > position) {
            activity.selectedIndex = position;
            Intent intent = new Intent(activity.context,
                    FileUCSelectorActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
}

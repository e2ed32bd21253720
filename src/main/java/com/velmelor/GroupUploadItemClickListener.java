/*
 * Lets the user pick a file for a document row: it records the row's index in selectedIndex and
 * opens FileUCSelectorActivity for a result with request code 0.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupUploadItemClickListener implements AdapterView.OnItemClickListener {
    final GroupUploadActivity activity;

    GroupUploadItemClickListener(GroupUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ids of -1 are ignored, and the id rather than the position is used as the index into
        // flowDocs.
        if (id != -1L) {
            position = (int) id;
            if (activity.flowDocs.size() > position) {
                // The index is stored before launching because request code 0 alone does not say
                // which row the picked file belongs to.
                activity.selectedIndex = position;
                Intent intent = new Intent(activity.context, FileUCSelectorActivity.class);
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}

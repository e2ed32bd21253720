package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupUploadItemClickListener implements AdapterView.OnItemClickListener {
    final GroupUploadActivity activity;

    GroupUploadItemClickListener(GroupUploadActivity paramGroupUploadActivity) {
        activity = paramGroupUploadActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // -1 marks header and footer rows; the id is used as the index into flowDocs.
        if (paramLong != -1L) {
            paramInt = (int) paramLong;
            if (activity.flowDocs.size() > paramInt) {
                // Records the row before the picker opens; request code 0 identifies the reply.
                activity.selectedIndex = paramInt;
                Intent intent = new Intent(activity.context, FileUCSelectorActivity.class);
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}

/*
 * On a callback it records the reported position in selectedDoc, then starts
 * FileUCSelectorActivity for a result with request code 0, so the slot is set before any result
 * arrives.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.adapter.UploadRemoveListener;

class FileSelectCallback implements UploadRemoveListener {

    final CreateDiaryActivity activity;

    FileSelectCallback(CreateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position) {
        activity.selectedDoc = position;
        Intent intent = new Intent(activity.context, FileUCSelectorActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}

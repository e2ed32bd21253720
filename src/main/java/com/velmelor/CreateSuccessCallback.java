/*
 * Runs when the success dialog after creating a diary is confirmed. It removes any DiaryActivity
 * already on the activity stack, starts a fresh DiaryActivity and finishes the create screen.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class CreateSuccessCallback implements DialogCallback {

    final CreateDiaryTask task;

    CreateSuccessCallback(CreateDiaryTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String id, String key) {
        // 如果DiaryActivity已在栈中，先将其移除
        if (task.activity.isActivityStacked(DiaryActivity.class)) {
            task.activity.removeActivity(DiaryActivity.class);
        }

        Intent intent;
        intent = new Intent();
        intent.setClass(task.activity.context, DiaryActivity.class);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}

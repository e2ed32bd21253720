/*
 * Callback for the dialog shown after an invitation is accepted; confirming it sends the personal
 * activity back to the main screen through exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class InviteHandledListener implements DialogCallback {
    final PersonalInfoTask owner;

    InviteHandledListener(PersonalInfoTask task) {
        owner = task;
    }

    //处理确认消息
    @Override
    public void onConfirm(String title,String content) {
        owner.personalActivity.exitToMain();
    }
}

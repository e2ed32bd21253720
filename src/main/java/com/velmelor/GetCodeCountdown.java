/*
 * Countdown that locks the get-code button between sends. Each tick disables it, swaps in the grey
 * background and text, and shows the remaining seconds. onFinish restores the label, normal
 * background, blue text and clickability.
 */
package com.velmelor;

import android.os.CountDownTimer;

class GetCodeCountdown extends CountDownTimer {
    final FindPwdActivity activity;

    public GetCodeCountdown(FindPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setBackgroundResource(R.drawable.getcode_bk);
        activity.getCodeButton.setTextColor(activity.getResources().getColorStateList(R.color.blue));
        activity.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeButton.setClickable(false);
        // Integer division truncates, e.g. 59500 ms remaining gives 59 in the label.
        activity.getCodeButton.setText("(" + millisUntilFinished / 1000L + "秒)重新获取");
        activity.getCodeButton.setBackgroundResource(R.drawable.getcode_dis_bk);
        activity.getCodeButton.setTextColor(activity.getResources().getColorStateList(R.color.textGrey));
    }
}

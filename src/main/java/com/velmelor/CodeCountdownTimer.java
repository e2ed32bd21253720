/*
 * Drives the resend button of RegCodeActivity through a countdown: each tick disables the button
 * and shows the seconds left, and finishing restores its clickable idle text, background and
 * colour.
 */
package com.velmelor;

import android.os.CountDownTimer;

class CodeCountdownTimer extends CountDownTimer
{

	@Override
    public void onFinish()
    {
        activity.getCodeText.setText("获取验证码");
        activity.getCodeText.setBackgroundResource(R.drawable.getcode_bk);
        activity.getCodeText.setTextColor(activity.getResources().getColorStateList(R.color.blue));
        activity.getCodeText.setClickable(true);
    }

	@Override
    public void onTick(long millisUntilFinished)
    {
        activity.getCodeText.setClickable(false);
        // Seconds come from integer division, so 59500 ms left shows 59.
        activity.getCodeText.setText((new StringBuilder("(")).append(millisUntilFinished / 1000L).append("秒)").append("重新获取").toString());
        activity.getCodeText.setBackgroundResource(R.drawable.getcode_dis_bk);
        activity.getCodeText.setTextColor(activity.getResources().getColorStateList(R.color.textGrey));
    }

    public CodeCountdownTimer(RegCodeActivity regcodeactivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = regcodeactivity;
    }

    /**
     * Held so each callback can reach the activity's getCodeText view and its resources.
     */
    final RegCodeActivity activity;
}

/*
 * Shows the abnormal-exit toast from a background thread by first giving the thread its own
 * Looper.
 */
package com.velmelor;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread {

    final BaseActivity2 activity;

    ErrorToastThread(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(activity.context,
                activity.context.getResources().getString(R.string.Sorry_abnormal_procedures_will_now_exit),
                Toast.LENGTH_LONG).show();
        // loop() keeps this thread serving its message queue so the toast can be displayed.
        Looper.loop();
    }
}

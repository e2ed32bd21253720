/*
 * Handles a caught error on a separate thread: it asks the activity to prepare for exit, builds a
 * message from the error, and then passes it to showMessage, in that order.
 */
package com.velmelor;

class ExceptionHandlerThread extends Thread {

    final BaseActivity2 activity;
    final Throwable error;

    ExceptionHandlerThread(BaseActivity2 activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.prepareExit(activity.context);
        String msg = BaseActivity2.buildMessage(activity, error);
        BaseActivity2.showMessage(activity, msg);
    }
}

/*
 * EnrollTask passes this to the success dialog after an upload, so confirming that dialog leaves
 * the screen as it is.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

/**
 * 上传成功提示关闭后不做任何处理
 */
class NoopCallback implements DialogCallback
{
    final EnrollTask owner;

    NoopCallback(EnrollTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String result, String data)
    {
    }
}

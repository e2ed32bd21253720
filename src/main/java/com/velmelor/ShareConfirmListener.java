/*
 * On confirmation, starts a download. It creates a FileDownloader on the activity's helper field,
 * using a new Handler and the confirmed value as a string, then enqueues the download under a
 * fixed title.
 */
package com.velmelor;

import android.os.Handler;

import com.bc.util.FileDownloader;
import com.bc.widget.InputConfirmListener;

class ShareConfirmListener implements InputConfirmListener {

	final VersionCheckTask owner;
	ShareConfirmListener(VersionCheckTask owner)
	{
		this.owner=owner;
	}
	@Override
	public void onConfirm(String type, Object value) {
		
    	owner.activity.helper = new FileDownloader(
	    			owner.activity.context,
	    			new Handler(),
	    			String.valueOf(value));
    	owner.activity.helper.enqueueDownload("超级竞赛");
	}


		
}

/*
 * Confirm callback that dials at once with ACTION_CALL, turning roleInfo into a tel: URI.
 * TeamerActionHandler gives its dialog the member's phone, so 12345 becomes tel:12345.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;

import com.bc.widget.InputConfirmListener;

class CallPhoneConfirmListener implements InputConfirmListener {

	final TeamerActionHandler listener;
	
	CallPhoneConfirmListener(TeamerActionHandler teamerActionHandler) {
		this.listener = teamerActionHandler;
	}
	
	@Override
	public void onConfirm(String roleName, Object roleInfo) {
		Uri uri = Uri.parse("tel:" + roleInfo.toString());
		Intent it = new Intent(Intent.ACTION_CALL, uri);
		listener.activity.startActivity(it);
	}

}

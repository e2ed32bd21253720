/*
 * On confirmation, places a phone call: it builds a tel: URI from the confirmed value's string
 * form and starts an ACTION_CALL intent from the owner's activity.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;

import com.bc.widget.InputConfirmListener;

class CallConfirmListener implements InputConfirmListener{

	final MyApplyCallListener owner;
	CallConfirmListener(MyApplyCallListener owner){
		this.owner=owner;
	}
	@Override
	public void onConfirm(String type, Object value) {
		Uri uri = Uri.parse("tel:"+value.toString());
		Intent it = new Intent(Intent.ACTION_CALL, uri);
		owner.activity.startActivity(it);
	}

}

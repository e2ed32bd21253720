/*
 * Once the user confirms, starts an ACTION_CALL intent with a tel: URI built from the payload, the
 * applicant's mobile from ApplyActionListener; ACTION_CALL places the call directly.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;

import com.bc.widget.InputConfirmListener;

class DialCallListener2 implements InputConfirmListener {
	
	final ApplyActionListener outer;
	
	DialCallListener2(ApplyActionListener outer){
		this.outer = outer;
	}

	@Override
	public void onConfirm(String text, Object obj) {
		Uri telUri = Uri.parse("tel:"+obj.toString());
        Intent intent = new Intent(Intent.ACTION_CALL,telUri);
        outer.activity.startActivity(intent);
	}
}

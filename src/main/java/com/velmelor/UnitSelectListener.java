/*
 * Stores the unit picked in the org dialog as orgId and shows its label; SaveGroupClickListener's
 * isCyjh check requires this value. A null or empty key only shows a toast.
 */
package com.velmelor;

import com.bc.widget.ItemSelectListener;

class UnitSelectListener implements ItemSelectListener {
	final MDGroupActivity activity;

	UnitSelectListener(MDGroupActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemSelected(String result, String value, int position, String extra) {
	    if (result != null && !result.isEmpty()) {
	    	activity.orgView.setText(value);
	    	activity.orgId = result;
	    	activity.orgDialog.hide();
		} else {
			android.widget.Toast.makeText(activity.getApplicationContext(),
					"请选择所属单位！", android.widget.Toast.LENGTH_LONG).show();
		}
	}
}

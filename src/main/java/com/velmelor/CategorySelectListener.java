/*
 * Handles a pick in the category dialog. A non-empty key is stored as subjectType, its label is
 * shown, and the dialog hides. A null or empty key leaves the dialog open and shows a toast.
 */
package com.velmelor;

import com.bc.widget.ItemSelectListener;

class CategorySelectListener implements ItemSelectListener {
	final MDGroupActivity activity;

	CategorySelectListener(MDGroupActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemSelected(String result, String value, int position, String extra) {
	    if (result != null && !result.isEmpty()) {
	    	activity.subjectTypeView.setText(value);
	    	activity.subjectType = result;
			activity.categoryDialog.hide();
		} else {
			android.widget.Toast.makeText(activity.getApplicationContext(),
					"请选择分类！", android.widget.Toast.LENGTH_LONG).show();
		}
	}
}

/*
 * Handles the multi-select OK button. With a submit callback, it reports comma-joined selected
 * values and texts, the list's checked ids and the title. It reports empty strings and null ids
 * when no adapter exists yet. Without a callback it hides the dialog.
 */
package com.bc.widget;

import android.view.View;

class OkClickListener implements android.view.View.OnClickListener
{
	final MultiSelectDialog dialog;

	OkClickListener(MultiSelectDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.submitCallback != null) {
			String values = "";
			String texts = "";
			long[] checkedIds = null;
			
			if (dialog.adapter != null) {
				values = dialog.getSelectedValues();
				texts = dialog.getSelectedTexts();
				checkedIds = dialog.listView.getCheckedItemIds();
				dialog.submitCallback.onSubmit(values, texts, checkedIds, dialog.title);
			} else {
				dialog.submitCallback.onSubmit(values, texts, checkedIds, dialog.title);
			}
			
		} else {
			dialog.hide();
		}
		
	}
}

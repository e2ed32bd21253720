package com.bc.widget;

import android.view.View;

import com.bc.bean.SelectListItem;

/**
 * OK of a GroupSelectDialog. With a listener set, the dialog is not hidden here: the listener gets
 * the checked item (or "", "", -1 when none is checked) and the title, and closes the dialog when it
 * accepts the choice. Without a listener the dialog is hidden.
 */
class GroupOkClickListener implements View.OnClickListener
{
	final GroupSelectDialog dialog;

	GroupOkClickListener(GroupSelectDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.selectListener != null) {
			int index = dialog.getSelectedIndex();
			if (index >= 0) {
				SelectListItem item = dialog.items.get(index);
				dialog.selectListener.onItemSelected(item.getValue(), item.getText(), index, dialog.title);
			} else {
				dialog.selectListener.onItemSelected("", "", -1, dialog.title);
			}
		} else {
			dialog.hide();
		}
	}
}

/*
 * Forwards clicks on the file selector's back icon to its back listener, and does nothing when
 * none is set.
 */
package com.bc.widget.filepicker;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final FileSelectorView selector;

	BackClickListener(FileSelectorView selector)
	{
		super();
		this.selector = selector;
	}

	public void onClick(View v) {
		if (this.selector.backListener != null) {
			this.selector.backListener.onBack();
		}
	}
}

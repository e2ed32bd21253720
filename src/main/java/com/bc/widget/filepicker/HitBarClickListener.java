/*
 * Clicking the hit bar's close icon unchecks every selected file through the adapter and hides the
 * hit bar.
 */
package com.bc.widget.filepicker;

import android.view.View;

class HitBarClickListener implements View.OnClickListener
{
	final FileSelectorView selector;

	HitBarClickListener(FileSelectorView selector)
	{
		super();
		this.selector = selector;
	}

	public void onClick(View v) {
		this.selector.adapter.clearSelection();
		this.selector.hideHitBar();
	}
}

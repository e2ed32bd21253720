/*
 * Keeps the hit bar in step with the selected count. A positive count shows the bar with the count
 * text and any other count hides it. The count is then passed to the optional count listener.
 */
package com.bc.widget.filepicker;

import android.view.View;

class SelectionChangedListener implements AdapterSelectionListener
{
	final FileSelectorView selector;

	SelectionChangedListener(FileSelectorView selector)
	{
		super();
		this.selector = selector;
	}

	public void onCountChanged(int count) {
		int visible = selector.hitBar.getVisibility();
		if (count > 0)
		{
			if (visible == View.GONE) {
				selector.showHitBar();
			}
			selector.hitBarText.setText("已选择" + count + "项");
		}
		else if (visible == View.VISIBLE) {
			selector.hideHitBar();
		}
		if (this.selector.countListener != null)
			this.selector.countListener.onSelectionCountChanged(count);
	}
}

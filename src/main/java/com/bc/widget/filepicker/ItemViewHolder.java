/*
 * Caches one row's icon, checkbox and name views on the row's tag so recycled rows skip the view
 * lookups.
 */
package com.bc.widget.filepicker;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{
	ImageView icon;
	CheckBox checkBox;
	TextView nameView;
	final FileListAdapter owner;

	ItemViewHolder(FileListAdapter owner)
	{
		this.owner = owner;
	}
}

/*
 * Caches one file row's name and icon views, kept as the row's tag.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder {
	
	
	final FileListAdapter adapter;
	
	FileViewHolder(FileListAdapter adapter){
		this.adapter=adapter;
	}
	TextView name;
	ImageView icon;
}

/*
 * Caches the six text views of one group row for reuse.
 */
package com.bc.adapter;

import android.widget.TextView;

class GroupViewHolder {
	TextView groupName;
	TextView managerName;
	TextView depName;
	TextView desc;
	TextView groupCount;

	TextView addButton;
}

/*
 * Holds the school name view. SchoolListAdapter creates a new one on every getView call.
 */
package com.bc.adapter;

import android.widget.TextView;

class SchoolViewHolder {
	TextView nameText;
}

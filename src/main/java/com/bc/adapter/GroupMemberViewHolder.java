/*
 * Cached child views of one group-member row, kept in the row's tag.
 */
package com.bc.adapter;

import android.widget.TextView;

class GroupMemberViewHolder {
    TextView groupNameView;
    TextView inTextView;
}

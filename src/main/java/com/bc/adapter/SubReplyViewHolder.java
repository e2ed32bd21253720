/*
 * Caches the name prefix and content views of one sub-reply row.
 */
package com.bc.adapter;

import android.widget.TextView;

class SubReplyViewHolder {
    TextView nameText;
    TextView contentText;
}

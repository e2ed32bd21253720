/*
 * Cached title and date views of one notice row.
 */
package com.bc.adapter;

import android.widget.TextView;

class ProjectNoticeViewHolder {
    TextView titleView;
    TextView dateView;
}

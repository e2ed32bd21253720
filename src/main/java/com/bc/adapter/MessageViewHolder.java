package com.bc.adapter;

import android.widget.TextView;

/**
 * Holds the title, date and status views of a message row.
 */
class MessageViewHolder {
	TextView titleText;
	TextView dateText;
	TextView statusText;
}

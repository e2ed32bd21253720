/*
 * Caches a contact row's status, reason and name texts, two text buttons and an avatar image.
 */
package com.bc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    TextView statusText;
    TextView reasonText;
    TextView nameText;
    TextView addButton;
    TextView deleteButton;
    ImageView avatarImage;
}

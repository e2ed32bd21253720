/*
 * Click handler for a contact row's checkbox that remembers the row's group and child positions
 * and asks the adapter to flip that contact's checked state.
 */
package com.bc.adapter;

import android.view.View;

class ContactCheckClickListener implements View.OnClickListener {

    final ContactsExpandableAdapter adapter;
    private int groupPosition;
    private int childPosition;

    ContactCheckClickListener(ContactsExpandableAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;

        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Arguments go child first, then group, matching toggleContact's parameter order.
        adapter.toggleContact(childPosition, groupPosition);
    }

}

/*
 * Shows contacts in an expandable list split into groups, with a checkbox on each row for picking
 * several. The constructor loads every contact into the search structure held by a
 * ContactSearchManager, sorts the groups with a StringNameComparator, then sorts the members of
 * each group with a ContactNameComparator. Every list callback afterwards reads contacts by group
 * and child position from that structure. Tapping a row or its checkbox both end in toggleContact,
 * which flips the flag stored on the contact. getCheckedContacts then gathers the flagged contacts
 * across all groups.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.Contacts;
import com.bc.config.sort.ContactNameComparator;
import com.bc.config.sort.StringNameComparator;
import com.velmelor.R;
import com.bc.util.InitialUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsExpandableAdapter extends BaseExpandableListAdapter implements
        ExpandableListView.OnChildClickListener {

    /**
     * Holds the grouped and sorted contacts that every callback reads; it is filled once, by
     * buildGroups in the constructor.
     */
    private ContactSearchManager groups = new ContactSearchManager();
    private Context context;
    private List contacts;
    private LayoutInflater inflater;
    private ContactNameComparator comparator = new ContactNameComparator();
    private StringNameComparator grouper = new StringNameComparator();

    public ContactsExpandableAdapter(Context context, List list) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        contacts = list;

        // A null list is replaced with an empty one, so buildGroups runs without error and the
        // list shows zero groups.
        if (list == null) {
            contacts = new ArrayList();
        }

        buildGroups();
    }

    /**
     * Groups are sorted before the members inside each one, and the positions later passed to
     * getChild and toggleContact refer to this final order.
     */
    private void buildGroups() {
        for (Object item : contacts) {
            Contacts contact = (Contacts) item;

            groups.getContactSearch().add(contact);
        }

        groups.getContactSearch().sort(grouper);

        int groupCount = groups.getContactSearch().size();
        for (int i = 0; i < groupCount; i++) {
            Collections.sort(groups.getContactSearch().groupAt(i), comparator);
        }
    }

    public ContactSearchManager getGroups() {
        return groups;
    }

    /**
     * The checked state lives on the contact object, not on the view; notifyDataSetChanged makes
     * the visible rows rebind and redraw their checkboxes from it.
     */
    public void toggleContact(int childPosition, int groupPosition) {
        Contacts contact = (Contacts) groups.getContactSearch().getItem(groupPosition, childPosition);

        contact.toggle();

        notifyDataSetChanged();
    }

    /**
     * Walks the groups and their members in display order and returns a new list of the checked
     * contacts, which is empty when none are checked.
     */
    public List getCheckedContacts() {
        List selected = new ArrayList();
        int groupCount = groups.getContactSearch().size();
        for (int i = 0; i < groupCount; i++) {
            List listItem = groups.getContactSearch().groupAt(i);
            for (int childIndex = 0; childIndex < listItem.size(); childIndex++) {
                Contacts contact = (Contacts) listItem.get(childIndex);
                if (contact.isChecked()) {
                    selected.add(contact);
                }
            }
        }

        return selected;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.getContactSearch().getItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // A reused row still holds another contact's data, so every field below is reset for the
        // current position.
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.contacts_list_item, null);
        }

        Contacts contact = (Contacts) groups.getContactSearch().getItem(groupPosition, childPosition);
        TextView nameText = (TextView) rowView.findViewById(R.id.nameText);
        TextView telText = (TextView) rowView.findViewById(R.id.telText);
        ImageView avatarImg = (ImageView) rowView.findViewById(R.id.avatarImg);
        nameText.setText(contact.getName());
        telText.setText(contact.getPhone());
        avatarImg.setImageBitmap(contact.getAvatar());

        CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkContacts);
        // The checkbox is set from the contact on each bind, so a recycled checkbox does not keep
        // the state of the contact shown there before.
        checkBox.setChecked(contact.isChecked());
        // A new listener is attached on each bind so that the checkbox toggles the contact now in
        // this row, not the one it first showed.
        checkBox.setOnClickListener(new ContactCheckClickListener(this, groupPosition, childPosition));
        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come from the grouping built in the constructor, so items added to the original
        // list afterwards do not appear.
        return groups.getContactSearch().groupAt(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.getContactSearch().groupAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.getContactSearch().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.contacts_group_list_item, null);

            rowView.setClickable(true);
        }
        // The header takes the initial of its group's first contact, so each group must hold at
        // least one contact.
        Contacts contact = (Contacts) groups.getContactSearch().getItem(groupPosition, 0);

        TextView bucketName = (TextView) rowView.findViewById(R.id.nameText);
        bucketName.setText(InitialUtils.getInitial(contact.getName()));
        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A tap anywhere on a child row toggles the same flag as the checkbox; returning true reports
     * the click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        toggleContact(childPosition, groupPosition);

        return true;
    }

}

/*
 * Shows the device's local contacts in an expandable list with every group opened, for a group and
 * project given by the GroupID and ProjectID intent extras. onCreate leaves for the main screen
 * when either id is missing. Otherwise it binds the layout's views and buttons, then calls
 * setupList. setupList loads the contacts, hands them to the adapter and attaches the side index
 * touch handler. The back and send handlers are field objects built with this activity.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ContactsExpandableAdapter;
import com.bc.bean.Contacts;
import com.bc.netcore.ResponseResult;
import com.bc.util.ScreenUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.AssortView;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;

import java.util.List;

public class ContactsListActivity extends BaseActivity {

    Context context;

    //UI
    private ImageView backButton;
    private TextView titleText;
    private TextView sendButton;

    //LISTS
    ExpandableListView contactsList;

    ContactsExpandableAdapter contactsAdapter;
    /**
     * Untyped list that setupList fills from the local contacts and passes to the adapter.
     */
    List contacts;

    private AssortView assortView;

    //DIALOGS
    LoadingDialog loadingDialog;
    MessageDialog alertDialog;

    ResponseResult responseResult = new ResponseResult();

    int groupId = 0;
    int projectId = 0;
    int selectedIndex = 0;

    String searchText = "";

    int itemWidth = 80;
    int itemHeight = 80;

    @SuppressWarnings("unchecked")
    private void setupList()
    {
        itemWidth = ScreenUtils.scaleForScreen(context, 80);
        itemHeight = ScreenUtils.scaleForScreen(context, 80);

        //GET CONTACTS
        contacts = new Contacts().getLocalContacts(context);

        //SETUP CONTACTS LIST
        contactsAdapter = new ContactsExpandableAdapter(context, contacts);
        contactsList.setAdapter(contactsAdapter);
        // The adapter itself takes child clicks, so tapping a contact is handled there.
        contactsList.setOnChildClickListener(contactsAdapter);
        int groupCount = contactsAdapter.getGroupCount();
        // Expands every group so all contacts show without tapping headers; with zero groups the
        // loop does nothing.
        for (int i = 0; i < groupCount; i++) {
            contactsList.expandGroup(i);
        }

        //SET LIST INDEX
        assortView.setOnTouchAssortListener(new SectionHintPopup(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        Intent intent = this.getIntent();
        groupId = intent.getIntExtra("GroupID", 0);
        projectId = intent.getIntExtra("ProjectID", 0);

        // getIntExtra yields 0 for an absent extra, so either id missing ends here, before the
        // layout is set or any view is looked up.
        if (groupId == 0 || projectId == 0) {
            this.exitToMain();
            return;
        }

        //SHOW CONTENT
        setContentView(R.layout.activity_contacts_list);

        //INIT UI
        titleText = (TextView)findViewById(R.id.titleText);
        sendButton = (TextView)findViewById(R.id.sendBt);
        backButton = (ImageView)findViewById(R.id.backBt);
        backButton.setOnClickListener(backClickListener);

        contactsList = (ExpandableListView)findViewById(R.id.contactsList);
        assortView = (AssortView)findViewById(R.id.assort);

        sendButton.setOnClickListener(sendClickListener);

        //INIT CONTACTS LIST
        setupList();
    }

    //EVENT HANDLERS
    private View.OnClickListener backClickListener = new BackClickListener(this);

    private ActionClickListener sendClickListener = new InviteSubmitClickListener(this);
}

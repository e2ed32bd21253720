/*
 * Letter-index touch handler for the contacts list. Showing a hint jumps the list to the matching
 * group and shows the letter in a small centred popup; dismissing closes the popup. The popup is
 * built on the first showHint after a dismiss and reused until dismissHint drops it. The content
 * view is inflated once and reused.
 */
package com.velmelor;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.widget.LetterTouchListener;

class SectionHintPopup implements LetterTouchListener
{
	final ContactsListActivity activity;
	PopupWindow popup;
	TextView textView;
    View view;
	
	SectionHintPopup(ContactsListActivity activity)
	{
		this.activity = activity;
	    this.view = LayoutInflater.from(activity.context).inflate(R.layout.alert_box_layout, null);
	    this.textView = (TextView) view.findViewById(R.id.content);
	}
	
	@Override
	public void dismissHint()
	{
		if(popup != null) popup.dismiss();
		popup = null;
	}

	@Override
	public void showHint(String text)
	{
		// An index of -1 means no group matches the letter, so the list is not moved.
		int index = activity.contactsAdapter.getGroups().getContactSearch().indexOf(text);
        if (!(-1 == index))
        	activity.contactsList.setSelectedGroup(index);
        
        if (popup != null)
        {
        	textView.setText(text);
        }
        else
        {
			// Non-focusable popup sized itemWidth by itemHeight, centred on the window's decor
			// view.
			popup = new PopupWindow(view, activity.itemWidth, activity.itemHeight, false);
			popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        
        textView.setText(text);
	}
}

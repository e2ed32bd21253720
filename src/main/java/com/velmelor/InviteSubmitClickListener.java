/*
 * Collects the checked contacts into a comma-separated phone list and asks the user to confirm
 * sending invites to them. The count and list are kept in the activity's selectedIndex and
 * searchText. Confirming hands control to InviteConfirmListener.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.bean.Contacts;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.MessageDialog;

import java.util.List;

class InviteSubmitClickListener extends ActionClickListener
{
	final ContactsListActivity activity;
	
	InviteSubmitClickListener(ContactsListActivity activity) { this.activity = activity; }

	@Override
	public void onActionClick(View v)
	{
	    // With no adapter there is nothing to pick from, so only a notice is shown.
	    if (null == activity.contactsAdapter)
	    {
	        activity.alertDialog = new MessageDialog(activity.context, "提示信息！", "未选择任何联系人！", null);
	        activity.alertDialog.show();
	    }
	    else
	    {
	        /*
	         * 取得要发送邀请的人员名单
	         */
	        activity.selectedIndex = 0;
	        activity.searchText = "";
	        activity.contacts = activity.contactsAdapter.getCheckedContacts();
	        // The member's own mobile, kept for comparison with each contact's phone.
	        String value = activity.member.getMobile();
	        
	        for (Contacts contact : (List<Contacts>) activity.contacts)
	        {
	        	// Only checked contacts with a phone number other than the member's own mobile are
	        	// counted.
	        	if (contact.isChecked() && !TextUtils.isEmpty(contact.getPhone()) && !contact.getPhone().equals(activity.member.getMobile()))
	        	{
	        		// 判断不能邀请自己
	        		if (value.equals(contact.getPhone()))
	        		{
	        			activity.alertDialog = new MessageDialog(activity.context, "提示信息！", "自己不能邀请自己呦！", null);
	        			activity.alertDialog.show();
	        			return;
	        		}
	            	activity.selectedIndex++;
	                // Each phone gets a trailing comma; e.g. two phones A and B build "A,B," and a
	                // count of 2.
	                activity.searchText += contact.getPhone()+",";
	        	}
	        }
	        
	        if(activity.selectedIndex==0)
	        {
    			activity.alertDialog = new MessageDialog(activity.context, "提示信息！", "请选择所要邀请的联系人！", null);
    			activity.alertDialog.show();
    			return;
	        }
	        else
	        {
	        	// Drops the last comma, turning "A,B," into "A,B".
	        	if (activity.searchText.length() > 0)
	        		activity.searchText = activity.searchText.substring(0, activity.searchText.length()-1);
	        	
	            // The message shows the count, and the joined list goes to the dialog as its
	            // value.
	            ConfirmDialog dialog = new ConfirmDialog(activity.context, "您确定要对此"+activity.selectedIndex+"人发送邀请信息？", activity.searchText, new InviteConfirmListener(this), null);
	            dialog.show();
	        }
	    }
	}
}

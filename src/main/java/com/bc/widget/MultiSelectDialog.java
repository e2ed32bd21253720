/*
 * Shows a titled, non-cancelable dialog with a multi-choice list and OK/Cancel buttons. The list
 * is either built from items given beforehand or loaded by ListLoadTask when a request is set. The
 * package-private fields are shared state that ListLoadTask, OkClickListener and
 * CancelClickListener read and write directly. listView exists only after onCreate, so the
 * selection getters return empty strings before then. checkedKeys is handed to SelectListAdapter,
 * whose checked-state list decides which rows start checked.
 */
package com.bc.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bc.adapter.SelectListAdapter;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.velmelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to display a CustomMultiSelectList given a request or a list of SelectListItems
 * The user may select its items and we keep track of their selections
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MultiSelectDialog extends Dialog 
{
	Context context;
	CustomListView listView;
	SelectListAdapter adapter;
	private TextView titleView;
	private Button okButton, cancelButton;
	View footerView;
	String title;
	SubmitCallback submitCallback;
	CancelCallback cancelCallback;
	/**
	 * When non-null at onCreate, the list is fetched over the network instead of being taken from
	 * items.
	 */
	RequestParams request;
	List<SelectListItem> items = new ArrayList<SelectListItem>();
	/**
	 * Written by ListLoadTask on its background thread and read back on the UI thread in
	 * handleResult.
	 */
	ResponseResult result = new ResponseResult();
	/**
	 * Only the second constructor sets this; when it stays null or empty, the loops that pre-check
	 * rows are skipped.
	 */
	String checkedKeys;
	
	public MultiSelectDialog(Context context, String title, SubmitCallback submitCallback, CancelCallback cancelCallback) {
		super(context, R.style.dialog);
		this.context = context;
		this.title = title;
		this.submitCallback = submitCallback;
		this.cancelCallback = cancelCallback;
		this.request = null;
        // Neither the back key nor an outside tap closes the dialog, so closing relies on the
        // button listeners or the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
	}
	
	public MultiSelectDialog(Context context, String title, String checkedKeys, SubmitCallback submitCallback, CancelCallback cancelCallback) {
		super(context, R.style.dialog);
		this.context = context;
		this.title = title;
		this.submitCallback = submitCallback;
		this.cancelCallback = cancelCallback;
		this.request = null;
		this.checkedKeys = checkedKeys;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
	}
	
	/**
	 * Joins getValue of each checked item with commas. For example, checked rows 0 and 2 with
	 * values a and c give "a,c". It returns an empty string when nothing is checked, the list is
	 * empty or onCreate has not run.
	 */
	final String getSelectedValues()
	{
		String retVal = "";
		
		if(listView != null && items.size() > 0)
		{
			long[] checkedPositions = getCheckedPositions();
			
			for (long position : checkedPositions)
			{
				if(-1 != position)
					retVal += items.get(Integer.valueOf(String.valueOf(position))).getValue() + ",";
			}
		}
		
		// Drops the trailing comma left by the loop.
		if(retVal.length() > 0)
			return retVal.substring(0, retVal.length() - 1);
		
		return retVal;
	}
	
	/**
	 * Same steps as getSelectedValues, but it joins each checked item's getText.
	 */
	final String getSelectedTexts()
	{
		String retVal = "";
		
		if(listView != null && items.size() > 0)
		{
			long[] checkedPositions = getCheckedPositions();
			
			for (long position : checkedPositions)
			{
				if(-1 != position)
					retVal += items.get(Integer.valueOf(String.valueOf(position))).getText() + ",";
			}
		}
		
		if(retVal.length() > 0) 
			return retVal.substring(0, retVal.length() - 1);
		
		return retVal;
	}
	
	/**
	 * Collects the indices of checked rows in ascending order, then trims the array to the count
	 * found. For example, with 5 rows and rows 1 and 3 checked, the buffer holds [1,3,0,0,0] and
	 * [1,3] is returned.
	 */
	private long[] getCheckedPositions()
	{
		long[] checkedPositions = new long[listView.getCount()];
		int index = 0;
		
		for(int i=0;i<listView.getCount();i++)
		{
			if(listView.isItemChecked(i))
			{
				checkedPositions[index] = i;
				index++;
			}
		}
		
		// When every row is checked the buffer is already full, so it is returned without copying.
		if(index == listView.getCount())
			return checkedPositions;
		
		long[] result = new long[index];

		System.arraycopy(checkedPositions, 0, result, 0, index);
		return result;
	}
	
	/**
	 * Replaces the contents of the existing list instead of the reference, so the items field
	 * keeps the same list object. If the view already exists, a fresh adapter without checkedKeys
	 * is attached.
	 */
	public void setItems(List<SelectListItem> items)
	{
		if(this.items.size() > 0)
			this.items.clear();
		
		this.items.addAll(items);
		if(listView != null) {
			adapter = new SelectListAdapter(this.getContext(), this.items);
			listView.setAdapter(adapter);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_multiselectlist);
		
		titleView = (TextView)findViewById(R.id.tipTitle);
		okButton = (Button)findViewById(R.id.OkBt);
		cancelButton = (Button)findViewById(R.id.CancelBt);
		
		titleView.setText(title);
		
		listView = (CustomListView)findViewById(R.id.dataList);
		footerView = LayoutInflater.from(context).inflate(R.layout.pulllist_footer, null);
		
		okButton.setOnClickListener(okClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		listView.setEnableScroll(false);
		listView.setVisibility(View.VISIBLE);
		
		// Check if we need to trigger a network call
		if(request != null)
		{
			// The footer shows while loading and ListLoadTask removes it later; the adapter is
			// cleared so no earlier rows show meanwhile.
			listView.addFooterView(footerView);
			listView.setAdapter(null);
			
			// Now go fetch the list
			new ListLoadTask(this).execute("GetList");
		}
		else if(items.size() > 0)
		{
			adapter = new SelectListAdapter(this.getContext(), items, checkedKeys);
			
			listView.setAdapter(adapter);
			
			// The adapter's checked-state list is read by row index to mirror the initial
			// selection into the list view's own checked state.
			if(!TextUtils.isEmpty(checkedKeys))
			{
				for(int i=0;i<items.size();i++)
				{
					if((Boolean) adapter.getCheckedStates().get(i))
						listView.setItemChecked(i, true);
				}
			}
		}
	}
	
	/**
	 * Built during field initialization with this dialog, so both listeners exist before onCreate
	 * attaches them to the buttons.
	 */
	private View.OnClickListener okClickListener = new OkClickListener(MultiSelectDialog.this);
	private View.OnClickListener cancelClickListener = new CancelClickListener(MultiSelectDialog.this);
}

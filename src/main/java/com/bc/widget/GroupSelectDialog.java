package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.adapter.RadioListAdapter;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.velmelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice twin of MultiSelectDialog: shows a list of SelectListItems, given with setItems or
 * loaded from a request, with one row checked at most. OK hands the checked item to the
 * ItemSelectListener, which closes the dialog when it accepts the choice; Cancel calls the
 * CancelCallback, or hides the dialog when there is none. Back presses and outside taps do not
 * close it.
 */
public class GroupSelectDialog extends Dialog
{
	Context context;
	CustomListView listView;
	RadioListAdapter adapter;
	private TextView titleView;
	private Button okButton, cancelButton;
	View footerView;
	String title;
	ItemSelectListener selectListener;
	CancelCallback cancelCallback;
	RequestParams request;
	List<SelectListItem> items = new ArrayList<SelectListItem>();
	ResponseResult result = new ResponseResult();
	/**
	 * Value of the item checked when the list is shown; null or unmatched checks nothing.
	 */
	String selectedValue;

	public GroupSelectDialog(Context context, String title, ItemSelectListener selectListener, CancelCallback cancelCallback) {
		this(context, title, null, null, selectListener, cancelCallback);
	}

	public GroupSelectDialog(Context context, String title, String selectedValue, ItemSelectListener selectListener, CancelCallback cancelCallback) {
		this(context, title, selectedValue, null, selectListener, cancelCallback);
	}

	/**
	 * The items are fetched with request when the dialog is first shown.
	 */
	public GroupSelectDialog(Context context, String title, RequestParams request, ItemSelectListener selectListener, CancelCallback cancelCallback) {
		this(context, title, null, request, selectListener, cancelCallback);
	}

	public GroupSelectDialog(Context context, String title, String selectedValue, RequestParams request, ItemSelectListener selectListener, CancelCallback cancelCallback) {
		super(context, R.style.dialog);
		this.context = context;
		this.title = title;
		this.selectedValue = selectedValue;
		this.request = request;
		this.selectListener = selectListener;
		this.cancelCallback = cancelCallback;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	/**
	 * Replaces the item list in place; once the dialog has been shown the rows are rebuilt at once.
	 */
	public void setItems(List<SelectListItem> items)
	{
		if(this.items.size() > 0)
			this.items.clear();

		this.items.addAll(items);
		if(listView != null)
			showItems();
	}

	/**
	 * Checks the row with this value, now if the rows are shown, else when they are.
	 */
	public void setSelectedValue(String selectedValue)
	{
		this.selectedValue = selectedValue;
		if(adapter != null)
			checkSelectedValue();
	}

	/**
	 * Builds the rows from items and checks the one with selectedValue.
	 */
	final void showItems()
	{
		adapter = new RadioListAdapter(context, items);
		listView.setAdapter(adapter);
		checkSelectedValue();
	}

	private void checkSelectedValue()
	{
		listView.clearChoices();
		for(int i=0;i<items.size();i++)
		{
			if(items.get(i).getValue().equals(selectedValue))
			{
				listView.setItemChecked(i, true);
				break;
			}
		}
	}

	/**
	 * Index of the checked item, or -1 when none is checked.
	 */
	final int getSelectedIndex()
	{
		if(listView == null || adapter == null)
			return -1;

		int position = listView.getCheckedItemPosition();
		if(position == ListView.INVALID_POSITION || position >= items.size())
			return -1;

		return position;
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
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setEnableScroll(false);
		listView.setVisibility(View.VISIBLE);

		if(request != null)
		{
			// The footer shows while the list loads; GroupListLoadTask removes it.
			listView.addFooterView(footerView, null, false);
			listView.setAdapter(null);
			new GroupListLoadTask(this).execute("GetList");
		}
		else if(items.size() > 0)
		{
			showItems();
		}
	}

	private View.OnClickListener okClickListener = new GroupOkClickListener(GroupSelectDialog.this);
	private View.OnClickListener cancelClickListener = new GroupCancelClickListener(GroupSelectDialog.this);
}

/*
 * Fetches a multi-select dialog's list in the background and fills the dialog on the UI thread.
 * doInBackground stores NetClient's response in the dialog's shared result field and returns the
 * command string, or ERROR if the fetch threw. onPostExecute passes that string to handleResult.
 * For GetList, handleResult either shows the response's error message as a toast or parses
 * non-empty data into items, attaches a new adapter and restores checked rows; it then removes the
 * loading footer.
 */
package com.bc.widget;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.SelectListAdapter;
import com.bc.bean.SelectListItem;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ListLoadTask extends AsyncTask<String, Void, String>
{
	final MultiSelectDialog dialog;
	
	ListLoadTask(MultiSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	protected String fetchList(String... params) {
		String retVal = params[0];
		
		// Try to go to the server for list.
		try {
			if(retVal.equals("GetList")) {
				dialog.result = NetClient.fetch(dialog.request);
			}
		} catch(Exception ex) {
	        retVal = "ERROR";
		}

		return retVal;
	}
	
	protected void handleResult(String msg) {
		if(msg.equals("GetList")) {
			// Show the error, or fill the list with the returned items
			if(dialog.result.isError()) {
				Toast.makeText(dialog.getContext(), dialog.result.getMessage(), Toast.LENGTH_LONG).show();
			} else {
				try {
					if(TextUtils.isEmpty(dialog.result.getData()) == false) {
						dialog.items = JsonUtils.parseCollection(dialog.result.getData(), List.class, SelectListItem.class);
						dialog.adapter = new SelectListAdapter(dialog.context, dialog.items, dialog.checkedKeys);
						dialog.listView.setAdapter(dialog.adapter);
						
						if(!TextUtils.isEmpty(dialog.checkedKeys))
						{
							for(int i=0;i<dialog.items.size();i++)
							{
								if((Boolean) dialog.adapter.getCheckedStates().get(i))
									dialog.listView.setItemChecked(i, true);
							}
						}
					}
				} catch(JSONException ex) {
					Log.e("CustomMultiSelectList", ex.getMessage());
				}
			}
			
			// The footer added by the dialog's onCreate is removed in every GetList outcome,
			// including an error or empty data, so the loading row never stays.
			if(dialog.listView.getFooterViewsCount() > 0)
				dialog.listView.removeFooterView(dialog.footerView);
		} else if(msg.equals("ERROR")) {
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchList(params);
	}
	
	@Override
	protected void onPostExecute(String msg) {
		handleResult(msg);
	}
}

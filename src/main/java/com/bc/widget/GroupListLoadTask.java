package com.bc.widget;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.SelectListItem;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Twin of ListLoadTask for GroupSelectDialog: fetches the dialog's items off the UI thread, then
 * shows them and removes the loading footer.
 */
class GroupListLoadTask extends AsyncTask<String, Void, String>
{
	final GroupSelectDialog dialog;

	GroupListLoadTask(GroupSelectDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Runs on the background thread. Any exception turns the result into "ERROR".
	 */
	@Override
	protected String doInBackground(String... params) {
		String retVal = params[0];

		try {
			if(retVal.equals("GetList")) {
				dialog.result = NetClient.fetch(dialog.request);
			}
		} catch(Exception ex) {
			retVal = "ERROR";
		}

		return retVal;
	}

	/**
	 * Runs on the UI thread: shows the error, or fills the list with the returned items.
	 */
	@Override
	protected void onPostExecute(String msg) {
		if(msg.equals("GetList")) {
			if(dialog.result.isError()) {
				Toast.makeText(dialog.getContext(), dialog.result.getMessage(), Toast.LENGTH_LONG).show();
			} else {
				try {
					if(!TextUtils.isEmpty(dialog.result.getData())) {
						List<SelectListItem> list = JsonUtils.parseList(dialog.result.getData(), List.class, SelectListItem.class);
						dialog.setItems(list);
					}
				} catch(JSONException ex) {
					Log.e("GroupSelectDialog", ex.getMessage());
				}
			}
		}

		if(dialog.listView.getFooterViewsCount() > 0)
			dialog.listView.removeFooterView(dialog.footerView);
	}
}

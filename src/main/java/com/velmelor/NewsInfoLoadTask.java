/*
 * Fetches one notice by the activity's newsId in the background. Back on the UI thread, it parses
 * the notice into a JSONObject and lets the activity show it. "GetInfo" is the only flag that
 * makes a request, and runRequest returns it unchanged so handleResult takes the same branch.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

class NewsInfoLoadTask extends AsyncTask
{
	final NewsInfoAcitity activity;
	NewsInfoLoadTask(NewsInfoAcitity activity)
	{
		this.activity = activity;
	}
	
	/*------- 获取数据 ----------*/
	public String runRequest(String... msg) {
		String flag = msg[0];

		if (flag.equals("GetInfo")) {
			RequestParams req = new RequestParams();
			req.setController("project");
			req.setAction("noticeinfo");

			// newsId becomes its decimal text by being appended to an empty string.
			req.addParam("id", activity.newsId + "");

			activity.loadResult = NetClient.fetch(req);
		}

		return flag;
	}

	/*------- 处理数据 ----------*/
	public void handleResult(String msg) {
		if (msg.equals("GetInfo")) {
			if (activity.loadResult.isError()) {
				// 提示获取信息失败
				CharSequence info = activity.loadResult.getMessage();
				Toast.makeText(activity.context.getApplicationContext(), info,
						Toast.LENGTH_LONG).show();
			} else {
				try {
					// Empty data is skipped without any message, and malformed JSON is only
					// logged, so showNewsInfo runs only on parsed data.
					if (!TextUtils.isEmpty(activity.loadResult.getData())) {
						activity.newsInfo = new JSONObject(activity.loadResult
								.getData());
						activity.showNewsInfo();
					}
				} catch (JSONException e) {
					Log.e("NewsInfoAcitity", e.getMessage());
				}
			}
		}

		if (msg.equals("ERROR")) {

		}
	}

	@Override
	public Object doInBackground(Object... params) {
		return runRequest((String[]) params);
	}

	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}

}

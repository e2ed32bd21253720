/*
 * Fetches the project's link info for ProLinkFragment. onResult shows the server message as a
 * toast on error; otherwise it parses non-empty data into owner.linkJson and calls showLinks.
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

class ProLinkTask extends AsyncTask {
    final ProLinkFragment owner;

    ProLinkTask(ProLinkFragment fragment) {
        owner = fragment;
    }

    public String runRequest(String... parameters)
    {
        // Any action other than GetLink sends nothing and is returned unchanged.
        String act = parameters[0];

        if(act.equals("GetLink")){
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("linkinfo");
            rp.addParam("projectid", String.valueOf(owner.projectId));

            //发起请求
            owner.linkResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    public void onResult(String result){
        if(result.equals("GetLink")){
            if(owner.linkResponse.isError()){
                Toast.makeText(owner.context.getApplicationContext(), owner.linkResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                // Empty data leaves linkJson as it was, so while it is still null,
                // CallClickListener2 ignores clicks.
                if(!TextUtils.isEmpty(owner.linkResponse.getData())){
                    try {
                        // If the JSON is malformed, the constructor throws before the assignment,
                        // so linkJson keeps its earlier value and showLinks is skipped.
                        owner.linkJson = new JSONObject(owner.linkResponse.getData());
                        owner.showLinks();
                    } catch (JSONException e) {
                        Log.e("ProLinkFragment", e.getMessage());
                    }
                }
            }
        }else if(result.equals("ERROR")){

        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The String array given to execute arrives as this Object array, so the cast to String[]
        // holds.
        return runRequest((String[])objects);
    }

    @Override
    public void onPostExecute(Object o) {
        onResult((String)o);
    }
}

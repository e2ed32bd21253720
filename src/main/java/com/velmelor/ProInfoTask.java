/*
 * Loads the project's details for ProInfoFragment. runRequest fetches the project info into
 * owner.projectResponse and returns the action, and onResult parses non-empty data into
 * owner.project and calls showInfo.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import org.json.JSONException;

class ProInfoTask extends AsyncTask {
    final ProInfoFragment owner;

    ProInfoTask(ProInfoFragment fragment) {
        owner = fragment;
    }

    /**
     * Any action other than GetProjectInfo sends nothing and is returned unchanged.
     */
    public String runRequest(String... parameters){
        String act = parameters[0];

        if(act.equals("GetProjectInfo")){
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("info");
            rp.addParam("id", String.valueOf(owner.projectId));

            //发起请求
            owner.projectResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    public void onResult(String result){
        if(result.equals("GetProjectInfo")){
            if(owner.projectResponse.isError()){
                // Errors are only logged, so the user sees no message and the fragment keeps what
                // it showed.
                Log.e("ProInfoFragment", owner.projectResponse.getMessage());
            }else{
                try {
                    // Empty data skips both parsing and display; bad JSON is logged and leaves
                    // project unchanged.
                    if(!TextUtils.isEmpty(owner.projectResponse.getData())){
                        owner.project = JsonUtils.parseObject(owner.projectResponse.getData(), Project.class);
                        //显示数据
                        owner.showInfo();
                    }
                } catch (JSONException e) {
                    Log.e("ProInfoFragment", e.getMessage());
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

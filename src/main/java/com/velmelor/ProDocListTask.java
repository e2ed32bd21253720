/*
 * Loads the document list for the fragment's project in the background and shows it on the main
 * thread. Executing with GetList makes runRequest fetch the project's doc list into
 * owner.docResponse. onResult then shows the empty view for empty data, or parses the data into
 * owner.docs and binds a ProjectDocAdapter to the list. The parsed docs list is the one
 * DocItemClickListener3 and DocDownloadConfirmListener index into.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.ProjectDocAdapter;
import com.bc.bean.ProjectDoc;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ProDocListTask extends AsyncTask {
    final ProDocFragment owner;

    ProDocListTask(ProDocFragment fragment) {
        owner = fragment;
    }

    /**
     * Any action other than GetList sends nothing and just returns its name.
     */
    public String runRequest(String... parameters){
        String act = parameters[0];

        if(act.equals("GetList")){
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("doclist");
            rp.addParam("projectid", String.valueOf(owner.projectId));

            //发起请求
            owner.docResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    public void onResult(String result){
        if(result.equals("GetList")){
            // On error, only a toast appears; the list and the empty view keep their earlier
            // state.
            if(owner.docResponse.isError()){
                Toast.makeText(owner.context.getApplicationContext(), owner.docResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                //判断是否返回空
                if(TextUtils.isEmpty(owner.docResponse.getData())){
                    owner.emptyView.setVisibility(View.VISIBLE);
                }else{
                    owner.emptyView.setVisibility(View.GONE);

                    //加载数据
                    try {
                        // A parse failure is logged and leaves docs, the adapter and the list
                        // untouched, while the empty view has already been hidden.
                        owner.docs = JsonUtils.parseCollection(owner.docResponse.getData(), List.class, ProjectDoc.class);
                        //创建适配器
                        owner.docAdapter = new ProjectDocAdapter(owner.context, owner.docs);
                        //显示数据
                        owner.listView.setAdapter(owner.docAdapter);
                    } catch (JSONException e) {
                        Log.e("ProDownFragment", e.getMessage());
                    }
                }
            }
        }else if(result.equals("ERROR")){

        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // execute(new String[]{...}) passes that String array itself as the varargs array, so this
        // cast holds and parameters[0] is the action.
        return runRequest((String[])objects);
    }

    @Override
    public void onPostExecute(Object o) {
        onResult((String)o);
    }
}

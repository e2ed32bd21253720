/*
 * Fetches the first page of the project's groups off the main thread and binds it to the
 * fragment's group list. runRequest stores the response in owner.groupResponse and returns the
 * action name. onResult shows a toast on error or the empty view on empty data. Otherwise it
 * builds a GroupAdapter, adds the more footer and sets the adapter. Later pages come from
 * ProGroupMoreActivity, which that footer opens.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.GroupAdapter;
import com.bc.bean.Group;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

//联网任务处理
class ProGroupListTask extends AsyncTask {
    final ProGroupFragment owner;

    ProGroupListTask(ProGroupFragment fragment) {
        owner = fragment;
    }

    //在后台线程中运行
    public String runRequest(String... parameters){
        String act = parameters[0];

        //获取分组数据
        if(act.equals("GetList")){
            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("list");
            rp.addParam("projectid", String.valueOf(owner.projectId));
            // Only page 1 is ever requested here; paging beyond it is left to the more-groups
            // screen.
            rp.addParam("page", "1");

            //发起请求
            owner.groupResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    public void onResult(String result){
        if(result.equals("GetList")){
            if(owner.groupResponse.isError()){
                // On error, only the server message is shown; the list keeps whatever adapter it
                // had.
                Toast.makeText(owner.context.getApplicationContext(), owner.groupResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                //判断是否返回空
                if(TextUtils.isEmpty(owner.groupResponse.getData())){
                    owner.emptyView.setVisibility(View.VISIBLE);
                }else{
                    owner.emptyView.setVisibility(View.GONE);

                    //加载数据
                    try {
                        // Parsed groups live only inside the new adapter, where
                        // GroupItemClickListener reads them back. The footer is added before
                        // setAdapter, which ListView on older Android versions requires.
                        List<Group> groups = JsonUtils.parseCollection(owner.groupResponse.getData(), List.class, Group.class);
                        //创建适配器
                        owner.groupAdapter = new GroupAdapter(owner.context, groups);
                        //列表添加更多项目
                        owner.groupListView.addFooterView(owner.footerView);
                        //显示数据
                        owner.groupListView.setAdapter(owner.groupAdapter);
                    } catch (JSONException e) {
                        // A parse failure is only logged, leaving the list without a new adapter
                        // or footer.
                        Log.e("ProGroupFragment", e.getMessage());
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

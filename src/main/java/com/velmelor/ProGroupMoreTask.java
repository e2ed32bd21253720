/*
 * Runs the more-groups screen's network calls in the background and applies them on the main
 * thread. GetProjectInfo loads the project into activity.project and shows it. GetGroupList
 * fetches the page named by activity.pageIndex into activity.groupResponse. onResult then resets
 * the list on page 1 or appends later pages to activity.groups, and clears the refreshing flag,
 * the pull-to-refresh indicator and the loading footer. Paging state is shared with
 * ProGroupLoadMoreListener and ProGroupMoreScrollListener: pageIndex picks the page, refreshing
 * blocks overlapping requests, and loading marks that no pages remain.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.GroupAdapter;
import com.bc.bean.Group;
import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

//联网异步请求任务
class ProGroupMoreTask extends AsyncTask {
    final ProGroupMoreActivity activity;

    ProGroupMoreTask(ProGroupMoreActivity activity) {
        this.activity = activity;
    }

    //在后台线程中运行
    public String runRequest(String... parameters){
        // Any other action sends nothing and is returned unchanged.
        String act = parameters[0];

        //获取分组数据
        if(act.equals("GetGroupList")){
            // The page number is read from pageIndex when the request is built, so callers must
            // set it before execute.
            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("list");
            rp.addParam("projectid", String.valueOf(activity.projectId));
            //页索引
            rp.addParam("page", String.valueOf(activity.pageIndex));

            //发起请求
            activity.groupResponse = NetClient.fetch(rp);
        }else if(act.equals("GetProjectInfo")) {
            RequestParams rp = new RequestParams();
            rp.setController("project");
            rp.setAction("info");
            rp.addParam("id", String.valueOf(activity.projectId));

            //发起请求
            activity.projectResponse = NetClient.fetch(rp);
        }

        //返回动作标识
        return act;
    }

    public void onResult(String result){
        if(result.equals("GetProjectInfo")){
            if(activity.projectResponse.isError()){
                Toast.makeText(activity.activity.getApplicationContext(), activity.projectResponse.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                try {
                    // Empty data leaves project unchanged and skips showProject; bad JSON is only
                    // logged.
                    if(!TextUtils.isEmpty(activity.projectResponse.getData())){
                        activity.project = JsonUtils.parseObject(activity.projectResponse.getData(), Project.class);
                        activity.showProject();
                    }
                } catch (JSONException e) {
                    Log.e("ProGroupMoreActivity", e.getMessage());
                }
            }
        }else if(result.equals("GetGroupList")){
            //隐藏无数据项目
            activity.noDataLayout.hideLoading();

            //如果正在刷新则关闭
            if(activity.refreshing){
                // Cleared before the outcome is checked, so every path below, errors included,
                // allows the next request.
                activity.refreshing = false;
            }

            if(activity.groupResponse.isError()){
                Toast.makeText(activity.activity.getApplicationContext(), activity.groupResponse.getMessage(), Toast.LENGTH_LONG).show();
                //请求失败则回退页索引，以便重新加载该页
                if(activity.pageIndex > 1){
                    // Example: page 3 fails, pageIndex drops to 2, and the next scroll to the
                    // bottom asks for page 3 again; page 1 is never lowered.
                    activity.pageIndex--;
                }
            }else{
                // Ten is the page size assumed here. A page of 7 groups sets loading, so no
                // further page is requested, while exactly 10 leaves paging open.
                try {
                    //判断是否返回空
                    if(TextUtils.isEmpty(activity.groupResponse.getData())){
                        // An empty page means no more data; the empty-state view appears only when
                        // page 1 itself is empty.
                        activity.loading = true;
                        if(activity.pageIndex == 1){
                            // Later empty pages change only the loading flag, and the groups
                            // already shown stay in place.
                            activity.noDataLayout.showEmpty();
                        }
                    }else{
                        //加载数据
                        List<Group> noticeList = JsonUtils.parseCollection(activity.groupResponse.getData(), List.class, Group.class);

                        //如果返回数据条数小于每页数量说明已经加载完毕
                        if(noticeList.size() < 10){
                            //标记加载完毕
                            activity.loading = true;
                        }

                        //第一页（包含无数据的情况）
                        if(activity.pageIndex == 1){
                            //有数据则重置集合
                            if((activity.groups != null) && (activity.groups.size() > 0)){
                                // On page 1 the existing groups are cleared, so a pull-to-refresh
                                // replaces the list rather than appending to it. groups itself
                                // must already exist, since addAll below dereferences it.
                                activity.groups.clear();
                                //通知适配器项目发生变化
                                activity.groupAdapter.notifyDataSetChanged();
                            }

                            //将数据集合与列表建立联系
                            activity.groups.addAll(noticeList);
                            //创建适配器
                            activity.groupAdapter = new GroupAdapter(activity.activity, activity.groups);
                            //显示项目
                            activity.groupList.setAdapter(activity.groupAdapter);
                        }else{
                            //合并集合
                            activity.groups.addAll(noticeList);
                            //通知适配器项目发生变化
                            activity.groupAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the refresh and footer cleanup below still
                    // run.
                    Log.e("ProGroupMoreActivity", e.getMessage());
                }
            }

            //隐藏刷新项目
            activity.groupList.onRefreshComplete();
            //移除底部加载项目
            if(activity.groupList.getFooterViewsCount() > 0){
                // Removes the footer that ProGroupMoreScrollListener added before loading, whether
                // the page arrived or failed.
                activity.groupList.removeFooterView(activity.footerView);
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

/*
 * Drives paging on the more-groups list. onScroll records the last visible position. When
 * scrolling stops with that position equal to the adapter's item count, the listener adds the
 * loading footer, advances pageIndex and starts a ProGroupMoreTask for the next page.
 */
package com.velmelor;

import android.widget.AbsListView;

class ProGroupMoreScrollListener implements AbsListView.OnScrollListener {
    final ProGroupMoreActivity activity;

    ProGroupMoreScrollListener(ProGroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView listview, int first, int count, int total) {
        // Last visible position: first 5 and count 6 give 10.
        activity.pageCount = first + count - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView listview, int state) {
        //避免首次没有分页数据时候出错
        if(activity.groupAdapter != null){
            // With 10 groups loaded, the next page is requested only once the list is idle and
            // pageCount reaches 10. loading being true means the last page was already reached,
            // and refreshing being true means a request is running; either one blocks a new
            // request.
            int total = activity.groupAdapter.getCount();

            //滚动到了最下面
            if((state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (activity.pageCount == total)){
                //还有更多数据
                if(!activity.loading){
                    //没有在加载数据
                    if(!activity.refreshing){
                        //添加更多项目
                        activity.groupList.addFooterView(activity.footerView);
                        //计算页索引
                        activity.pageIndex += 1;
                        //设置刷新标记
                        activity.refreshing = true;

                        // pageIndex was raised before this request, so runRequest sends the next
                        // page; on failure ProGroupMoreTask steps it back.
                        ProGroupMoreTask psTask = new ProGroupMoreTask(activity);
                        psTask.execute(new String[]{"GetGroupList"});
                    }
                }
            }
        }
    }
}

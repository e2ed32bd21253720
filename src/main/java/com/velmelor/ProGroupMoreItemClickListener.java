/*
 * Opens UGroupInfoActivity for a tapped group on the more-groups screen, passing the project and
 * group IDs, but only for groups with isindividual 0. Header and footer rows, and ids past the end
 * of groups, are ignored.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Group;

//分组列表单击监听
class ProGroupMoreItemClickListener implements AdapterView.OnItemClickListener {
    final ProGroupMoreActivity activity;

    ProGroupMoreItemClickListener(ProGroupMoreActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView adapterView, View convertView, int position, long id) {
        // id -1 marks header and footer rows, such as the loading footer.
        if(id == -1){
            return;
        }

        // The row id is used as the index into activity.groups, the list ProGroupMoreTask fills
        // page by page.
        int index = (int)id;

        //判断集合大小是否有效
        if(activity.groups.size() <= index){
            return;
        }

        //只有团队项目才支持
        if(((Group) activity.groups.get(index)).getIsindividual() == 0){
            //启动分组详情页面
            Intent intent = new Intent();
            intent.setClass(activity.activity, UGroupInfoActivity.class);
            //设置比赛项目ID
            intent.putExtra("ProjectID", activity.projectId);
            //设置分组ID
            intent.putExtra("GroupID", ((Group) activity.groups.get(index)).getId());
            activity.startActivity(intent);
        }
    }
}

/*
 * Routes taps on the project's group list. The footer row opens ProGroupMoreActivity for the whole
 * project. A group row opens UGroupInfoActivity only when that group's isindividual is 0, passing
 * both the project ID and the group ID.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Group;

//分组列表单击监听
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final ProGroupFragment owner;

    GroupItemClickListener(ProGroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View convertView, int position, long id) {
        // id -1 marks a header or footer row; ProGroupListTask adds footerView to this list, so
        // tapping that footer lands here.
        if(id == -1){
            //启动更多页面
            Intent intent = new Intent();
            intent.setClass(owner.context, ProGroupMoreActivity.class);
            //设置比赛项目ID
            intent.putExtra("ProjectID", owner.projectId);
            owner.startActivity(intent);
        }else{
            // The row id doubles as the index into groupAdapter and is checked against its count
            // before any item is read.
            int index = (int)id;

            //判断集合大小是否有效
            if(owner.groupAdapter.getCount() <= index){
                // Rows with isindividual other than 0 fall through the check below and open
                // nothing.
                return;
            }

            //只有团队项目才支持
            if(((Group) owner.groupAdapter.getItem(index)).getIsindividual() == 0){
                //启动分组详情页面
                Intent intent = new Intent();
                intent.setClass(owner.context, UGroupInfoActivity.class);
                //设置比赛项目ID
                intent.putExtra("ProjectID", owner.projectId);
                //设置分组ID
                intent.putExtra("GroupID", ((Group) owner.groupAdapter.getItem(index)).getId());
                owner.startActivity(intent);
            }
        }
    }
}

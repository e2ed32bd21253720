/*
 * A click handler that opens ProGroupMoreActivity with the fragment's projectId under the
 * ProjectID extra, the same screen the group list's footer row opens.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

//更多单击监听
class GroupMoreClickListener extends ActionClickListener {
    final ProGroupFragment owner;

    GroupMoreClickListener(ProGroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        //启动更多页面
        intent.setClass(owner.context, ProGroupMoreActivity.class);
        //设置比赛项目ID
        intent.putExtra("ProjectID", owner.projectId);
        owner.startActivity(intent);
    }
}

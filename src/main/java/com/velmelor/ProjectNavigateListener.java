/*
 * Handles confirmation of the save-success dialog shown by PersonalInfoTask and chooses the next
 * screen from the activity's project state. With projectId 0 it returns to main. With a project ID
 * but no loaded project, it shows a load-failure toast and returns to main. Otherwise it opens
 * CreateIndividualActivity when isindividual is 1 or GroupListActivity for any other value,
 * removes ProjectInfoActivity from the stack if present, and finishes the current screen.
 */
package com.velmelor;

import android.content.Intent;
import android.widget.Toast;

import com.bc.widget.DialogCallback;

class ProjectNavigateListener implements DialogCallback {
    final PersonalInfoTask owner;

    ProjectNavigateListener(PersonalInfoTask task) {
        owner = task;
    }

    //处理确认消息
    @Override
    public void onConfirm(String title,String content) {
        // projectId 0 means no project is attached, so there is no follow-up screen to open.
        if(owner.personalActivity.projectId == 0){
            owner.personalActivity.exitToMain();
        }else{
            // project is filled only by a successful GetProject result in PersonalInfoTask; if
            // that never arrived, it is still null here.
            if(owner.personalActivity.project == null){
                Toast.makeText(owner.personalActivity.activity, "抱歉！大赛信息加载失败！请重新报名！", Toast.LENGTH_LONG).show();
                owner.personalActivity.exitToMain();
            }else{
                //启动个团分组页面
                Intent intent = new Intent();
                // Any isindividual value other than 1 leads to GroupListActivity.
                if(owner.personalActivity.project.getIsindividual() == 1){
                    intent.setClass(owner.personalActivity.activity, CreateIndividualActivity.class);
                    intent.putExtra("ProjectID", owner.personalActivity.projectId);
                }else{
                    intent.setClass(owner.personalActivity.activity, GroupListActivity.class);
                    intent.putExtra("ProjectID", owner.personalActivity.projectId);
                }
                // The new screen starts before ProjectInfoActivity is removed and this activity
                // finishes.
                owner.personalActivity.startActivity(intent);
                //判断大赛信息页面是否存在
                if(owner.personalActivity.isActivityStacked(ProjectInfoActivity.class)){
                    owner.personalActivity.removeActivity(ProjectInfoActivity.class);
                }
                //关闭当前页面
                owner.personalActivity.finish();
            }
        }
    }
}

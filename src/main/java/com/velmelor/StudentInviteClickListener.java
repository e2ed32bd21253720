/*
 * Handles the invite button in the student list. For a position inside studentList, it reads the
 * student's member id and name from the adapter and opens a confirmation dialog. The dialog
 * carries the member id as custom data, which InviteConfirmListener2 then passes on as the invite
 * target.
 */
package com.velmelor;

import com.bc.adapter.StudentActionListener;
import com.bc.bean.Student;
import com.bc.widget.ConfirmDialog;

/**
 * 组队列表回调
 */
class StudentInviteClickListener implements StudentActionListener {
	
	final StudentListActivity activity;
	
	@Override
	public void onSendClick(int position) {
		if(this.activity.studentList.size() > position) {
			Student stu = (Student) this.activity.listAdapter.getItem(position);
			int memberid = stu.getMemberid();	//被邀请人memberid
			String name = stu.getName();	//被邀请人姓名
			//点击确认框
			new ConfirmDialog(this.activity.context, "您确认对：" + name + " 发送组队邀请？", 
					memberid, new InviteConfirmListener2(this), null).show();
		}
	}
	
	StudentInviteClickListener(StudentListActivity parent) {
		this.activity = parent;
	}

}

/*
 * Opens StudentInfoActivity for the tapped student row, passing that student's member id as the
 * "MemberID" extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Student;

/**
 * 学生列表项点击事件
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {
	
	final StudentListActivity activity;
	
	StudentItemClickListener(StudentListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, indexes studentList. Rows without an adapter item, such as
		// headers and footers, report id -1 and are skipped, and an id past the end of the list is
		// ignored too.
		if (id != -1L) {
			int index = (int) id;
			if (this.activity.studentList.size() > index) {
				// 获取点击的行项目数据,前往详情页
				Intent intent = new Intent();
				intent.setClass(this.activity.context, StudentInfoActivity.class);
				intent.putExtra("MemberID", ((Student) this.activity.studentList.get(index)).getMemberid()); 
				this.activity.startActivity(intent);	//跳转学生资料页面
			}
		}
	}

}

/*
 * Opens the detail screen for a tapped diary and passes the diary's id as the DiaryID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Diary;

//点击跳转日志详细页事件
class DiaryItemClickListener implements AdapterView.OnItemClickListener{
	private final DiaryActivity activity;
	DiaryItemClickListener(DiaryActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// ListView header and footer rows report id -1 and are ignored. The row id is then used as
		// the index into diaryList.
		if(id != -1){
			int index = (int)id;
			// The bounds check skips ids past the end of the list, for example id 12 when only 10
			// diaries are loaded.
			if(activity.diaryList.size()>index){
				Intent intent = new Intent();
	        intent.setClass(activity.context, DiaryInfoActivity.class);
	        intent.putExtra("DiaryID", ((Diary) activity.diaryList.get(index)).getId());
	        activity.startActivity(intent);
			}
		}
		
	}

}

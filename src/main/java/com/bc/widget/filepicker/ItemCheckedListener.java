/*
 * Records user checkbox changes for one list row; the adapter binds it by position each time it
 * draws the row.
 */
package com.bc.widget.filepicker;

import android.widget.CompoundButton;

import java.util.HashMap;

/**
 * 用于对ListItem checkbox的监听
 *
 */
class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	private int position;
	final FileListAdapter adapter;

	public ItemCheckedListener(FileListAdapter adapter, int pos)
	{
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//说明是程序进行的逻辑操作
		if(!adapter.ignoreChecks) return;

		// The counter moves by one per change. For example, checking two rows and then unchecking
		// one gives 1, and that value goes to the selection listener.
		if(isChecked == true){
			adapter.selectedCount ++ ;
		}else{
			adapter.selectedCount -- ;
		}
		//需要在每次改动check状态时刷新界面
		if(adapter.selectionListener != null)
			adapter.selectionListener.onCountChanged(adapter.getSelectedCount());

		// The new state is written back to the row's map so redraws and getSelectedPaths see it.
		HashMap hMap = ((HashMap)adapter.items.get(position));
		hMap.put("select", (isChecked ? 10086 : 10010));
	}

}

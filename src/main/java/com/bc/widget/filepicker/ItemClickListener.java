/*
 * Routes a row click by the entry's type code. Code 10 opens that path as a directory, 30 opens
 * the parent of the path, and 20 reports the file to the file-selected listener only in
 * single-select mode. Rows without a path and other codes are ignored.
 */
package com.bc.widget.filepicker;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final FileSelectorView selector;

	ItemClickListener(FileSelectorView selector)
	{
		super();
		this.selector = selector;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//先取出点击的item的路径
		String curItemName = (String)(((HashMap<String, Object>)(selector.items.get(position))).get("path"));
		if(curItemName != null)
		{
			//查看当前item
			int iType = (int)(((HashMap<String, Object>)(selector.items.get(position))).get("type"));
			switch(iType )
			{
				case 10:
					//文件夹选择
					selector.loadDirectory(curItemName);
					break;
				case 20:
					//文件选择 单选情况下直接操作 否则保持选择
					if(!FileSelectorView.multiSelect)
						if(selector.fileSelectedListener != null)
							selector.fileSelectedListener.onFileSelected(curItemName);
					break;
				case 30:
					//上层目录选择
					String parentName = FileTypeUtil.getParentPath(curItemName);
					selector.loadDirectory(parentName);
					break;
			}
		}
	}
}

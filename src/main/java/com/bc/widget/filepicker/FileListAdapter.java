/*
 * Adapts a list of per-file maps to rows with a name, an icon and an optional checkbox. Each map
 * is read by key: name, icon (a drawable id, where 0 means none) and, when checkable, select. A
 * select value of 10086 checks the box, 10010 unchecks it and 10000 hides it. ItemCheckedListener
 * writes select back and adjusts selectedCount. ignoreChecks tells it whether a change came from
 * the user. notifyDataSetChanged resets selectedCount to zero.
 */
package com.bc.widget.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.R;

import java.util.HashMap;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	List items;
	int selectedCount;
	AdapterSelectionListener selectionListener;
	/**
	 * True except while getView sets a checkbox itself, so ItemCheckedListener counts only user
	 * clicks.
	 */
	boolean ignoreChecks;
	private Context context;
	private boolean checkable;

	public FileListAdapter(Context context, List items, boolean checkable) {
		this.context = context;
		this.items = items;
		this.checkable = checkable;
		this.selectedCount = 0;
		this.ignoreChecks = true;
	}

	public int getSelectedCount() {
		return selectedCount;
	}

	public void setSelectionListener(AdapterSelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	/**
	 * 清空已选择的内容
	 */
	public void clearSelection() {
		// Unchecks every selected entry; entries marked 10000 or 10010 are left as they are.
		for (Object o : items) {
			HashMap map = (HashMap) o;
			if (map.get("select").equals(10086)) {
				map.put("select", 10010);
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ?
				null : (HashMap) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.file_list_item, null);

			itemViewHolder = new ItemViewHolder(this);
			itemViewHolder.nameView = (TextView) convertView.findViewById(R.id.file_item_name);
			itemViewHolder.icon = (ImageView) convertView.findViewById(R.id.file_item_icon);
			itemViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.file_item_check);

			// The text color comes from the static theme, so FileSelectorView must have applied a
			// theme before any row is drawn.
			itemViewHolder.nameView.setTextColor(context.getResources().getColor(FileSelectorView.theme.textColor));

			if (checkable) {
				itemViewHolder.checkBox.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.checkBox.setVisibility(View.GONE);
			}

			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		String nameText = ((HashMap) items.get(position)).get("name").toString();
		int iconID = (int) (((HashMap) items.get(position)).get("icon"));

		if (nameText != null)
			itemViewHolder.nameView.setText(nameText);
		if (iconID != 0) {
			//设定图标
			itemViewHolder.icon.setImageResource(iconID);
		}

		if (checkable) {
			// This is set false before setChecked, so the listener attached below ignores the
			// change this method causes. It is restored to true afterwards, once the recycled box
			// shows the stored state.
			ignoreChecks = false;

			final int keyValue = (int) (((HashMap) items.get(position)).get("select"));
			//给checkbox添加监听器
			itemViewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, position));

			// INVISIBLE hides the box but keeps its space in the row, unlike GONE.
			if (keyValue == 10000) {
				itemViewHolder.checkBox.setVisibility(View.INVISIBLE);
			} else {
				itemViewHolder.checkBox.setVisibility(View.VISIBLE);

				switch (keyValue) {
					case 10010:
						itemViewHolder.checkBox.setChecked(false);
						break;
					case 10086:
						itemViewHolder.checkBox.setChecked(true);
				}
			}

			ignoreChecks = true;
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// The counter resets after every refresh, including clearSelection and directory loads.
		selectedCount = 0;
	}

}

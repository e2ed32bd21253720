/*
 * Shows chosen files as icon-only rows. Image types get a thumbnail decoded from their local path,
 * known document and archive types get fixed icons, and the trailing entry typed add gets the add
 * image. Callers change the list through addFile and removeFile. getFiles returns the same list
 * object the adapter holds, so changes made through it show up in the rows.
 */
package com.bc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bc.bean.FileInfo;
import com.velmelor.R;
import com.bc.util.BitmapUtils;

import java.util.List;

/**
 * Lists FileInfo items whose last entry is the add button, of type "add". That entry counts as a
 * row in getCount.
 */
public class UploadFileAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	UploadRemoveListener listener;

	public UploadFileAdapter(Context context, List items, UploadRemoveListener ls) {
		this.items = items;
		this.listener=ls;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Casts without checking, so every element, the add entry included, must be a FileInfo.
	 */
	public FileInfo getFile(int position) {
		return (FileInfo) items.get(position);

	}

	public  List  getFiles() {
		return items;
	}
	/**
	 * Inserts at size minus 1, just before the trailing add entry, then renumbers every element's
	 * index to its position. With two files plus add (size 3), the new file lands at 2 and add
	 * moves to 3. On an empty list the insert index is -1 and add throws.
	 */
	public void addFile(FileInfo file) {
		// 插入到最后一项添加的按钮之前
		items.add(items.size() - 1, file);
		for (int i=0;i<items.size();i++) {
			file=(FileInfo)items.get(i);
			file.setIndex(i);
		}
	}

	/**
	 * Does not renumber indexes. The next addFile call resets them all.
	 */
	public void removeFile(int position) {
		items.remove(position);
	}

	@Override
	public int getCount() {
		return ((items == null || items.size() <= 0) ? 0 : items.size());

	}

	@Override
	public Object getItem(int position) {
		return getFile(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row with a new holder, and convertView is not reused.
		UploadViewHolder holder = new UploadViewHolder();
		// 获取ListView中一个Item的布局对象
		View view = inflater.inflate(R.layout.upload_list_item, null);
		holder.imageView = ((ImageView) view.findViewById(R.id.ItemImage));

		int icount = items.size();

		try {

			if (position < icount) {

				// A null type throws at equalsIgnoreCase. The catch below logs it, and the row is
				// returned without an icon or a click listener.
				String ext = ((FileInfo) items.get(position)).getType();

				// Image extensions are decoded from the file's local path through BitmapUtils with
				// 60 and 60 as the size arguments, instead of using a fixed icon.
				if (ext.equalsIgnoreCase("jpg")
						|| ext.equalsIgnoreCase("jpeg")
						|| ext.equalsIgnoreCase("png")
						|| ext.equalsIgnoreCase("gif")
						|| ext.equalsIgnoreCase("bmp")
						|| ext.equalsIgnoreCase("webp")) {
					// 获取缩放后的图片对象
					Bitmap bitmap = BitmapUtils.decodeScaledBitmap(
							((FileInfo) items.get(position)).getFilePath(),
							60, 60, false);
					holder.imageView.setImageBitmap(bitmap);
					
				} else if (ext.equalsIgnoreCase("pdf")) {
					holder.imageView.setImageResource(R.drawable.pdf);
				}

				else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
					holder.imageView.setImageResource(R.drawable.word);
				} else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
					holder.imageView.setImageResource(R.drawable.xls);
					
				}else if(ext.equalsIgnoreCase("txt"))
				{
					holder.imageView.setImageResource(R.drawable.txt_ico);
				}else if(ext.equalsIgnoreCase("add"))
				{
					holder.imageView.setImageResource(R.drawable.add_img);
				} else if (ext.equalsIgnoreCase("zip")
						|| ext.equalsIgnoreCase("rar")
						|| ext.equalsIgnoreCase("7z")
						|| ext.equalsIgnoreCase("gz")
						|| ext.equalsIgnoreCase("bz")) {
					holder.imageView.setImageResource(R.drawable.zip_ico);
				} else {
					// 未知文件
					holder.imageView.setImageResource(R.drawable.file_ico);
	
				}
				// Every in-range entry, the add entry included, gets an ItemClickListener built
				// from this adapter and its position.
				holder.imageView.setOnClickListener(new ItemClickListener(this, position));
			}
		} catch (Exception e) {
				Log.e("UploadFileListAdapter",e.getMessage());

		}

		return view;
	}
}

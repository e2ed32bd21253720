/*
 * Binds a list of FileInfo entries to rows that show a file name and a type icon. getView inflates
 * file_list_item only when no recycled row is passed in. It caches that row's views in a
 * FileViewHolder stored as the view's tag, and on every bind sets both the name and the icon from
 * the entry at that position. The icon comes from the entry's type string: image types get a
 * scaled bitmap decoded from the file path, and listed document and archive types get fixed
 * drawables.
 */
package com.bc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.FileInfo;
import com.velmelor.R;
import com.bc.util.BitmapUtils;

import java.util.List;

public class FileListAdapter extends BaseAdapter{
	
	private Context context;
	private List files;
	
	public FileListAdapter(Context context,List files){
		this.context=context;
		this.files=files;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return files==null?0:files.size();
	}

	@Override
	public Object getItem(int postion) {
		return files==null?null:(FileInfo)files.get(postion);
	}

	@Override
	public long getItemId(int incID) {
		// The row id is simply the position.
		return incID;
	}
	
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder=null;
		if(convertView==null){
			convertView=LayoutInflater.from(this.context).inflate(R.layout.file_list_item, parent, false);
			holder=new FileViewHolder(this);
			holder.name=(TextView)convertView.findViewById(R.id.file_item_name);
			holder.icon=(ImageView)convertView.findViewById(R.id.file_item_icon);
			convertView.setTag(holder);
		}else{
			holder=(FileViewHolder)convertView.getTag();
		}
		String name=((FileInfo)files.get(position)).getName();
		// A null name is shown as empty text, so a recycled row does not keep the previous file's
		// name.
		if(name!=null)
			holder.name.setText(name);
		else
			holder.name.setText("");
		String type=((FileInfo)files.get(position)).getType();
		// Type checks ignore case, so "JPG" and "jpg" both take the bitmap branch. Every branch
		// sets the icon, with file_ico for anything unmatched, so no recycled row keeps an old
		// icon.
		if(type.equalsIgnoreCase("jpg")||type.equalsIgnoreCase("jpeg")||type.equalsIgnoreCase("png")||type.equalsIgnoreCase("gif")||type.equalsIgnoreCase("bmp")){
			Bitmap fileBit=BitmapUtils.decodeScaledBitmap(((FileInfo)files.get(position)).getFilePath(), 40, 50,false);
			holder.icon.setImageBitmap(fileBit);
		}else if(type.equalsIgnoreCase("pdf")){
			holder.icon.setImageResource(R.drawable.pdf_ico);
		}else if(type.equalsIgnoreCase("doc")||type.equalsIgnoreCase("docx")){
			holder.icon.setImageResource(R.drawable.word_ico);
		}else if(type.equalsIgnoreCase("xls")||type.equalsIgnoreCase("xlsx")){
			holder.icon.setImageResource(R.drawable.xls_ico);
		}else if(type.equalsIgnoreCase("txt")){
			holder.icon.setImageResource(R.drawable.txt_ico);
		}else if(type.equalsIgnoreCase("zip")||type.equalsIgnoreCase("rar")||type.equalsIgnoreCase("7z")||type.equalsIgnoreCase("gz")||type.equalsIgnoreCase("bz")){
			holder.icon.setImageResource(R.drawable.zip_ico);
		}else{
			holder.icon.setImageResource(R.drawable.file_ico);
		}
		return convertView;
	}

}

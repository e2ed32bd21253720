/*
 * Shows a diary's attachments as icons. Image files get a thumbnail loaded from the server, known
 * document and archive types get a fixed icon, and other types get the default image. Each call
 * inflates a fresh row with a fresh DocViewHolder instead of reusing the passed-in view.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.DiaryDoc;
import com.velmelor.R;

import java.util.List;

public class DiaryDocAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public DiaryDocAdapter(Context context, List items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		DocViewHolder holder = new DocViewHolder();

		view = inflater.inflate(R.layout.doc_list_item, null);
		holder.icon = (ImageView) view.findViewById(R.id.ItemImage);

		// Positions beyond the list and entries with an empty or null path keep the icon the
		// layout defines.
		if (position < items.size() && !TextUtils.isEmpty(((DiaryDoc) items.get(position)).getPath())) {
			try {
				// A null type makes the first comparison throw; the catch below then logs the path
				// and the row keeps the layout's icon.
				String docType = ((DiaryDoc) items.get(position)).getDoctype();
				// Types match in any case. Any other type gets the default image.
				if (docType.equalsIgnoreCase("jpg") || docType.equalsIgnoreCase("jpeg") || docType.equalsIgnoreCase("png") || docType.equalsIgnoreCase("gif") || docType.equalsIgnoreCase("bmp") || docType.equalsIgnoreCase("webp")) {
					// The default image shows while the thumbnail downloads.
					holder.icon.setImageResource(R.drawable.def);
					// Only image types are downloaded, using the entry's path appended to the
					// fixed host prefix.
					ImageLoader.getInstance().displayImage("http://host.example" + ((DiaryDoc) items.get(position)).getPath(), new ImageViewAware(holder.icon, false));
				} else if (docType.equalsIgnoreCase("pdf")) {
					holder.icon.setImageResource(R.drawable.pdf);
				} else if (docType.equalsIgnoreCase("zip") || docType.equalsIgnoreCase("rar") || docType.equalsIgnoreCase("7z") || docType.equalsIgnoreCase("gz") || docType.equalsIgnoreCase("bz")) {
					holder.icon.setImageResource(R.drawable.zip_ico);
				} else if (docType.equalsIgnoreCase("txt")) {
					holder.icon.setImageResource(R.drawable.txt_ico);
				} else if (docType.equalsIgnoreCase("doc") || docType.equalsIgnoreCase("docx")) {
					holder.icon.setImageResource(R.drawable.word);
				} else if (docType.equalsIgnoreCase("xls") || docType.equalsIgnoreCase("xlsx")) {
					holder.icon.setImageResource(R.drawable.xls);
				} else {
					holder.icon.setImageResource(R.drawable.def);
				}
			} catch (Exception e) {
				// The failure is only logged with the path, and the row is still returned.
				Log.e("DiaryDocListAdapter", ((DiaryDoc) items.get(position)).getPath());
			}
		}

		return view;
	};
}

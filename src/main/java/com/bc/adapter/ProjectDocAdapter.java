/*
 * Lists ProjectDoc entries with a type icon, a title, a size and an update date. The icon depends
 * on the document type: image types load the file itself as a thumbnail, known document,
 * spreadsheet, text and archive types get a fixed icon, and anything else gets the default
 * picture. Rows are recycled through a ProjectDocViewHolder held in each row's tag, so every
 * branch sets the icon to avoid showing a stale one.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.ProjectDoc;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ProjectDocAdapter extends BaseAdapter {
    private List docs;
    private LayoutInflater inflater;

    public ProjectDocAdapter(Context context, List items) {
        this.docs = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list.
        return (this.docs != null && this.docs.size() > 0) ? this.docs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.docs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids shift when documents are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectDocViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pro_doc_down_list_item, parent, false);

            holder = new ProjectDocViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.docImg);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleText);
            holder.sizeView = (TextView) convertView.findViewById(R.id.sizeText);
            holder.downView = (TextView) convertView.findViewById(R.id.downText);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateText);
            convertView.setTag(holder);
        } else {
            holder = (ProjectDocViewHolder) convertView.getTag();
        }

        if (position < this.docs.size()) {
            // Without a path there is nothing to load, so the default picture is shown whatever
            // the type.
            if (!TextUtils.isEmpty(((ProjectDoc) this.docs.get(position)).getPath())) {
                try {
                    String t = ((ProjectDoc) this.docs.get(position)).getDoctype();
                    // The comparisons ignore case, so "JPG" and "jpg" both load the file from the
                    // base URL plus its path. The placeholder is set first to cover the download.
                    if (t.equalsIgnoreCase("jpg") || t.equalsIgnoreCase("jpeg") || t.equalsIgnoreCase("png") || t.equalsIgnoreCase("gif") || t.equalsIgnoreCase("bmp") || t.equalsIgnoreCase("webp")) {
                        holder.iconView.setImageResource(R.drawable.def);
                        ImageLoader.getInstance().displayImage("http://files.example" + ((ProjectDoc) this.docs.get(position)).getPath(), new ImageViewAware(holder.iconView, false));
                    } else if (t.equalsIgnoreCase("pdf")) {
                        holder.iconView.setImageResource(R.drawable.pdf_ico);
                    } else if (t.equalsIgnoreCase("doc") || t.equalsIgnoreCase("docx")) {
                        holder.iconView.setImageResource(R.drawable.word_ico);
                    } else if (t.equalsIgnoreCase("xls") || t.equalsIgnoreCase("xlsx")) {
                        holder.iconView.setImageResource(R.drawable.xls_ico);
                    } else if (t.equalsIgnoreCase("txt")) {
                        holder.iconView.setImageResource(R.drawable.txt_ico);
                    } else if (t.equalsIgnoreCase("zip") || t.equalsIgnoreCase("rar") || t.equalsIgnoreCase("7z") || t.equalsIgnoreCase("gz") || t.equalsIgnoreCase("bz")) {
                        holder.iconView.setImageResource(R.drawable.zip_ico);
                    } else {
                        holder.iconView.setImageResource(R.drawable.def);
                    }
                } catch (Exception e) {
                    Log.e("ProDocDownListAdapter", ((ProjectDoc) this.docs.get(position)).getPath());
                    holder.iconView.setImageResource(R.drawable.def);
                }
            } else {
                holder.iconView.setImageResource(R.drawable.def);
            }
            holder.titleView.setText(((ProjectDoc) this.docs.get(position)).getName());
            holder.sizeView.setText(((ProjectDoc) this.docs.get(position)).getSize());
            // The creation time is formatted with dots between year, month and day, and a fixed
            // suffix is appended.
            holder.dateView.setText(DateTextUtils.formatTimestamp(((ProjectDoc) this.docs.get(position)).getCreatetime(), "yyyy.MM.dd") + "更新");

        }
        return convertView;
    }

}

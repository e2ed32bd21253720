/*
 * Supplies the image cells of a post's grid and loads each BbsImg over the network into a freshly
 * inflated view. A tap measures the tapped cell's screen position and size at that moment. It
 * passes them to an ImageClickListener, which forwards them with the whole image list to the
 * ImageGridClickListener set through setListener.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.BbsImg;
import com.velmelor.R;

import java.util.List;

public class BbsImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Package-private so ImageClickListener can pass the whole list to the grid listener.
     */
    List images;
    /**
     * Read by ImageClickListener when a tap happens; it stays null until setListener is called,
     * and until then taps are ignored.
     */
    ImageGridClickListener listener;

    public BbsImageAdapter(Context context, List list) {
        this.images = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ImageGridClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (images != null && images.size() > 0) {
            return images.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = new ImageViewHolder();
        // A new cell is inflated on every call, so convertView is not reused and no holder is
        // stored as a tag.
        convertView = inflater.inflate(R.layout.bbs_img_list_item, null);
        holder.image = (ImageView) convertView.findViewById(R.id.img);
        if(position < images.size()) {
            // Placeholder shown until the image loader replaces it with the downloaded image.
            holder.image.setImageResource(R.drawable.def);
            String ap = "http://app.example" + ((BbsImg)images.get(position)).getImg();
            ImageLoader.getInstance().displayImage(ap, new ImageViewAware(holder.image, false));
            // Position and size are read when the view is clicked, after it has been laid out.
            // The listener reports those values.
            final int pos = position;

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // A new ImageClickListener is built for each tap so it carries that tap's
                    // coordinates and size.
                    new ImageClickListener(BbsImageAdapter.this, pos, location, v.getWidth(), v.getHeight()).onClick(v);
                }
            });
        }

        return convertView;
    }


}

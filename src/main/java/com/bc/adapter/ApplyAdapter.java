/*
 * Binds a list of ApplyInfo records to rows that show the applicant's name, reason, avatar and a
 * status badge, and sends button taps to an ApplyActionListener2. getView reuses recycled rows
 * through ApplyViewHolder2. It attaches ApplyClickListener2 objects that carry an action code and
 * the row position back to the listener held here. The list is kept by reference and is not copied
 * here.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.ApplyInfo;
import com.velmelor.R;

import java.util.List;

public class ApplyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Raw list of ApplyInfo elements; every read casts the element, so any other element type
     * fails with ClassCastException.
     */
    private List applies;
    /**
     * Package-private so ApplyClickListener2 can read it when a tap happens; while it is null,
     * taps do nothing.
     */
    ApplyActionListener2 listener;

    public ApplyAdapter(Context context, List applies, ApplyActionListener2 listener) {
        this.applies = applies;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list shows nothing instead of
        // failing.
        if (applies != null && applies.size() > 0) {
            return applies.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return applies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyViewHolder2 holder;
        // Views are inflated and looked up only for a fresh row; a recycled row brings back its
        // holder through the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apply_list_item, parent, false);
            holder = new ApplyViewHolder2();
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.ItemImage);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
            holder.reasonText = (TextView) convertView.findViewById(R.id.applyReasonText);
            holder.statusText = (TextView) convertView.findViewById(R.id.statusText);
            holder.telImage = (ImageView) convertView.findViewById(R.id.telImg);
            holder.addImage = (ImageView) convertView.findViewById(R.id.addImg);
            holder.delImage = (ImageView) convertView.findViewById(R.id.delImg);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder2) convertView.getTag();
        }

        // Guards against a position past the current list size; such a row is returned with
        // whatever content it last held.
        if(position < applies.size()) {
            holder.nameText.setText(((ApplyInfo)applies.get(position)).getMembername());
            holder.reasonText.setText(((ApplyInfo)applies.get(position)).getReason());
            // The default drawable is set first so a recycled row does not show the previous
            // applicant's avatar while the new one loads.
            holder.avatarImage.setImageResource(R.drawable.def);
            // The record's avatar path is appended to a fixed host prefix to form the load
            // address.
            String ap = "http://app.example" + ((ApplyInfo)applies.get(position)).getMemberavatar();
            ImageLoader.getInstance().displayImage(ap, new ImageViewAware(holder.avatarImage, false));

            // Status -1 and status 2 hide the add and delete images, and status 1 shows both, so
            // only pending entries can be acted on.
            switch ((((ApplyInfo)applies.get(position)).getStatus())) {
                case -1:
                    holder.statusText.setText("已拒绝");
                    holder.statusText.setBackgroundResource(R.drawable.grey_full_cl);
                    holder.addImage.setVisibility(View.GONE);
                    holder.delImage.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.statusText.setText("待确认");
                    holder.statusText.setBackgroundResource(R.drawable.blue_light_full_cl);
                    holder.addImage.setVisibility(View.VISIBLE);
                    holder.delImage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.statusText.setText("已同意");
                    holder.statusText.setBackgroundResource(R.drawable.blue_full_cl);
                    holder.addImage.setVisibility(View.GONE);
                    holder.delImage.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // 0: 电话, 1: 同意, 2: 拒绝
            holder.telImage.setOnClickListener(new ApplyClickListener2(this, 0, position));


            // The add and delete listeners are attached only for status 1; for status -1 and 2 the
            // switch above hides those images.
            if((((ApplyInfo)applies.get(position)).getStatus()) == 1) {
                holder.addImage.setOnClickListener(new ApplyClickListener2(this, 1, position));
                holder.delImage.setOnClickListener(new ApplyClickListener2(this, 2, position));
            }
        }
        return convertView;
    }
}

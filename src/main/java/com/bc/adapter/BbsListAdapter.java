/*
 * Binds Bbs posts to rows that show author, gender badge, department, content, reply and praise
 * counts, relative time, avatar and attached images. The post's image list arrives as JSON and
 * sets the layout: several images fill a nested grid driven by a BbsImageAdapter, one image goes
 * into a single ImageView, and none hides both. Praise taps go through PraiseClickListener, which
 * edits the post in data and calls the PraiseListener. Image taps reach the BbsImageClickListener
 * through BbsImageClickRelay or SingleImageClickListener. Both listeners are checked while
 * binding, so rows bound before a listener is set get no handler until they are bound again.
 */
package com.bc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.bean.Bbs;
import com.bc.bean.BbsImg;
import com.velmelor.R;
import com.bc.util.DateTextUtils;
import com.bc.util.JsonUtils;
import com.bc.widget.CustomGridView;

import java.util.List;

import org.json.JSONException;

public class BbsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so PraiseClickListener can read and update posts by position.
     */
    List data;
    /**
     * Read by the image click helpers when a tap happens; image click handlers are attached only
     * while it is non-null.
     */
    BbsImageClickListener imageListener;
    /**
     * getView attaches the praise click handler only when this is non-null.
     */
    PraiseListener praiseListener;

    public BbsListAdapter(Context context, List list) {
        this.context = context;
        this.data = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setImageListener(BbsImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    @Override
    public int getCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BbsViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bbs_list_item, parent, false);
            holder = new BbsViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.memberNameText);
            holder.genderText = (TextView) convertView.findViewById(R.id.genderText);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.createTimeText);
            holder.optImage = (ImageView) convertView.findViewById(R.id.optImg);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatarImg);
            holder.singleImage = (ImageView) convertView.findViewById(R.id.oImg);
            holder.contentText = (TextView) convertView.findViewById(R.id.contentText);
            holder.depNameText = (TextView) convertView.findViewById(R.id.depNameText);
            holder.replyCountText = (TextView) convertView.findViewById(R.id.replyCountText);
            holder.praiseCountText = (TextView) convertView.findViewById(R.id.praiseCountText);
            holder.praiseLayout = (RelativeLayout) convertView.findViewById(R.id.praiseCountRL);
            holder.imageGrid = (CustomGridView) convertView.findViewById(R.id.imgGrid);
            convertView.setTag(holder);
        } else {
            holder = (BbsViewHolder) convertView.getTag();
        }

        if (position < data.size()) {
            // The nested grid's own scrolling is turned off on every bind, recycled rows included.
            holder.imageGrid.setEnableScroll(false);
            holder.nameText.setText(((Bbs)data.get(position)).getMembername());
            // Gender 1 gets the first label, a blue background and the boy icon; any other value
            // gets the second label, a red background and the girl icon.
            if(Integer.valueOf(((Bbs)data.get(position)).getGender()) == 1) {
                holder.genderText.setText("男");
                holder.genderText.setBackgroundResource(R.drawable.blue_full_background_cl);
                holder.genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy,0,0,0);
            } else {
                holder.genderText.setText("女");
                holder.genderText.setBackgroundResource(R.drawable.red_full_background_cl);
                holder.genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl,0,0,0);
            }
            holder.depNameText.setText(((Bbs)data.get(position)).getDepname());
            holder.contentText.setText(((Bbs)data.get(position)).getContent());

            // Concatenating with an empty string turns the count into a String, so setText treats
            // it as text and not as a resource id.
            holder.replyCountText.setText(""+((Bbs)data.get(position)).getReplycount());
            holder.praiseCountText.setText(""+((Bbs)data.get(position)).getPraisecount());

            // Ispraise 1 shows bbs_praise_blue and any other value shows blue_praise_ico;
            // PraiseClickListener switches between the same two drawables on a tap.
            if(((Bbs)data.get(position)).getIspraise() == 1) {
                holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bbs_praise_blue, 0, 0, 0);
            } else {
                holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_praise_ico, 0, 0, 0);
            }

            if (praiseListener != null) {
                // The holder is captured so the tap can update this row's count and icon in place
                // without a rebind.
                holder.praiseLayout.setOnClickListener(new PraiseClickListener(this, position, holder));
            }

            // The create time is formatted to text, then parsed back to a date, before timeAgo
            // turns it into the relative label that is shown.
            String bbsTticks = DateTextUtils.formatTimestamp(((Bbs)data.get(position)).getCreatetime(), "yyyy-MM-dd HH:mm:ss");
            holder.createTimeText.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(bbsTticks,"yyyy-MM-dd HH:mm:ss")));

            // The avatar path is appended to the same fixed host prefix used for the post images.
            String ap = "http://app.example" + ((Bbs)data.get(position)).getAvatar();
            ImageLoader.getInstance().displayImage(ap, new ImageViewAware(holder.avatarImage, false));
            try {
                // If parsing throws, both image views are hidden in the catch block.
                List list = (List)JsonUtils.parseList(((Bbs)data.get(position)).getImglist(),List.class,BbsImg.class);
                // Both image views are hidden first so a recycled row does not keep the previous
                // post's images before the count decides which one to show.
                holder.singleImage.setVisibility(View.GONE);
                holder.imageGrid.setVisibility(View.GONE);
                // More than one image uses the grid; for example, 3 images fill one row of the
                // 4-column layout and leave one slot empty.
                if(list.size() > 1) {
                    holder.singleImage.setVisibility(View.GONE);
                    holder.imageGrid.setVisibility(View.VISIBLE);
                    BbsImageAdapter imageAdapter = new BbsImageAdapter(context, list);
                    final int[] location = new int[2];
                    // The grid's screen position is read while binding and stored for
                    // BbsImageClickRelay, which reports it for every cell tap in this grid.
                    holder.imageGrid.getLocationOnScreen(location);
                    holder.imageGrid.setEnableScroll(false);
                    if (imageListener != null) {
                        imageAdapter.setListener(new BbsImageClickRelay(this, location));
                    }

                    // Exactly 4 images use 2 columns, which gives a 2 by 2 block; any other count
                    // above one uses 4 columns, so 6 images fill a row of 4 and a row of 2.
                    if(list.size() == 4) {
                        holder.imageGrid.setNumColumns(2);
                    } else {
                        holder.imageGrid.setNumColumns(4);
                    }

                    // The adapter is installed last, after the column count is set.
                    holder.imageGrid.setAdapter(imageAdapter);
                } else if(list.size() == 1) {
                    holder.singleImage.setVisibility(View.VISIBLE);
                    holder.imageGrid.setVisibility(View.GONE);
                    // Placeholder shown until the single image loads.
                    holder.singleImage.setImageResource(R.drawable.def);
                    String imgPath = "http://app.example" + ((BbsImg) list.get(0)).getImg();
                    ImageLoader.getInstance().displayImage(imgPath, new ImageViewAware(holder.singleImage, false));
                    if (imageListener != null) {
                        // The location is refreshed when the image is clicked.
                        final int[] location = new int[2];
                        holder.singleImage.getLocationOnScreen(location);
                        // The location array is shared with this listener, so the update made in
                        // onClick below is the value it reports.
                        final SingleImageClickListener singleListener = new SingleImageClickListener(this, list, location);
                        holder.singleImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v.getLocationOnScreen(location);
                                singleListener.onClick(v);
                            }
                        });
                    }
                } else {
                    // Zero images: neither image view is shown.
                    holder.singleImage.setVisibility(View.GONE);
                    holder.imageGrid.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                holder.singleImage.setVisibility(View.GONE);
                holder.imageGrid.setVisibility(View.GONE);
                // Only the image area is given up; the row's text fields stay bound.
                Log.e("BbsListAdapter", "Failed to parse image list", e);
            }
        }
        return convertView;
    }
}

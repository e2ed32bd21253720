/*
 * Fills a list of diary entries, each row showing the title, creation date, content, author name,
 * a label for the author's member type, and the reply and attachment counts. Rows are recycled:
 * the seven text views are looked up once when a row is inflated and kept in a DiaryViewHolder set
 * as the row's tag.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.Diary;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class DiaryAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;

    public DiaryAdapter(Context context, List items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the Diary entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DiaryViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.diary_list_item, viewGroup, false);

            holder = new DiaryViewHolder();
            holder.titleText = (TextView) view.findViewById(R.id.titleText);
            holder.memberTypeText = (TextView) view.findViewById(R.id.memberTypeText);
            holder.memberNameText = (TextView) view.findViewById(R.id.nameText);
            holder.dateText = (TextView) view.findViewById(R.id.dateTimeText);
            holder.descText = (TextView) view.findViewById(R.id.descText);
            holder.replyCountText = (TextView) view.findViewById(R.id.replyCountText);
            holder.docCountText = (TextView) view.findViewById(R.id.docCountText);

            view.setTag(holder);
        } else {
            holder = (DiaryViewHolder) view.getTag();
        }

        // Positions beyond the list are left unbound.
        if (position < items.size()) {
            holder.titleText.setText(((Diary) items.get(position)).getTitle());

            // Only the day is shown, in the yyyy.MM.dd pattern, so two entries from the same day
            // show the same date text.
            String dateStr = DateTextUtils.formatTimestamp(((Diary) items.get(position)).getCreatetime(), "yyyy.MM.dd");

            holder.dateText.setText(dateStr);

            holder.descText.setText(((Diary) items.get(position)).getContent());

            holder.memberNameText.setText(((Diary) items.get(position)).getMembername());

            // The emptiness check also keeps null out of the switch, which would throw on a null
            // string; an empty or null code gets the same fallback label as an unknown one.
            if (!TextUtils.isEmpty(((Diary) items.get(position)).getMembertype())) {
                // Member type is a string code here: "1", "2" and "3" each have their own label
                // and any other value gets the fallback label.
                switch (((Diary) items.get(position)).getMembertype()) {
                    case "1":
                        holder.memberTypeText.setText("学生");
                    break;
                    case "2":
                        holder.memberTypeText.setText("指导教师");
                    break;
                    case "3":
                        holder.memberTypeText.setText("企业导师");
                    break;
                    default:
                        holder.memberTypeText.setText("未知");

                    break;
                }
            } else {
                holder.memberTypeText.setText("未知");
            }

            // String.valueOf produces the count text; an int passed straight to setText would be
            // read as a string resource id instead.
            holder.replyCountText.setText(String.valueOf(((Diary) items.get(position)).getReplycount()));
            holder.docCountText.setText(String.valueOf(((Diary) items.get(position)).getDoccount()));
        }
        return view;
    };
}

/*
 * Shows a list of Student objects as teammate rows, each with a name, a gender badge, a specialty,
 * a feature text, a round avatar, and phone and remove buttons. Button clicks become
 * TeamerClickListener calls that pass an action code and the row position to the
 * TeamerActionListener given to the constructor. Rows are recycled through a TeamerViewHolder held
 * in each row's tag.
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
import com.bc.bean.Student;
import com.velmelor.R;
import com.bc.widget.CircleImageView;

import java.util.List;

public class TeamerAdapter extends BaseAdapter {
    private List items;

    private LayoutInflater inflater;

    /**
     * Package-private so TeamerClickListener can read it at click time; while it is null, the
     * buttons do nothing.
     */
    TeamerActionListener listener;

    public TeamerAdapter(Context context, List items, TeamerActionListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (this.items != null && this.items.size() > 0) ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamerViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.my_teamer_list_item, parent, false);

            holder = new TeamerViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.nameText);
            holder.genderView = (TextView) convertView.findViewById(R.id.genderText);
            holder.specView = (TextView) convertView.findViewById(R.id.specText);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatarImage);
            holder.removeView = (ImageView) convertView.findViewById(R.id.removeImg);
            holder.telView = (ImageView) convertView.findViewById(R.id.telImg);
            holder.featureView = (TextView) convertView.findViewById(R.id.featureText);
            convertView.setTag(holder);
        } else {
            holder = (TeamerViewHolder) convertView.getTag();
        }

        if (position < this.items.size()) {

            holder.nameView.setText(((Student) this.items.get(position)).getName());

            // The gender value is parsed as an integer. A value of 1 gives the first label with
            // the blue background and the boy icon, and any other number gives the second label
            // with the red background and the girl icon. The zeros in the drawable call leave the
            // top, right and bottom sides without a drawable.
            if (Integer.valueOf(((Student) this.items.get(position)).getGender()).intValue() == 1) {
                holder.genderView.setText("男");
                holder.genderView.setBackgroundResource(R.drawable.blue_full_background_cl);
                holder.genderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy, 0, 0, 0);
            } else {
                holder.genderView.setText("女");
                holder.genderView.setBackgroundResource(R.drawable.red_full_background_cl);
                holder.genderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl, 0, 0, 0);
            }
            holder.specView.setText(((Student) this.items.get(position)).getSpecname());
            holder.featureView.setText(((Student) this.items.get(position)).getFeature());
            // The placeholder hides the avatar left from a recycled row until the student's image
            // loads from the base URL plus the avatar path.
            holder.avatarView.setImageResource(R.drawable.def);

            ImageLoader.getInstance().displayImage("http://files.example" + ((Student) this.items.get(position)).getAvatar(), new ImageViewAware(holder.avatarView, false));

            // Both buttons get new listeners on every bind, so a recycled row reports its current
            // position. Phone is action 1 and remove is action 2.
            holder.telView.setOnClickListener(new TeamerClickListener(this,1,position));
            holder.removeView.setOnClickListener(new TeamerClickListener(this,2,position));
        }
        return convertView;
    }

}

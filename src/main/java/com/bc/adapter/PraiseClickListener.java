/*
 * Toggles the praise state of one post when its praise area is tapped. It gives the PraiseListener
 * the new value and updates ispraise and praisecount on the post in the adapter's data. It then
 * refreshes the icon and count in the cached row views without a rebind.
 */
package com.bc.adapter;

import android.view.View;

import com.bc.bean.Bbs;
import com.velmelor.R;
import com.bc.widget.ActionClickListener;

class PraiseClickListener extends ActionClickListener {
    final int position;
    final BbsViewHolder holder;
    final BbsListAdapter adapter;

    PraiseClickListener(BbsListAdapter adapter, int position, BbsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onActionClick(View v) {
        // For example, ispraise 1 with a count of 5 reports 0 and leaves ispraise 0 and a count of
        // 4; a second tap reports 1 and brings the count back to 5.
        if(((Bbs)adapter.data.get(position)).getIspraise() == 1){
            // praiseListener is non-null here because BbsListAdapter attaches this handler only
            // when one is set; it is called before the post is updated.
            adapter.praiseListener.onPraiseChanged(position, 0);
            ((Bbs)adapter.data.get(position)).setIspraise(0);
            ((Bbs)adapter.data.get(position)).setPraisecount(((Bbs)adapter.data.get(position)).getPraisecount() - 1);
            holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_praise_ico, 0, 0, 0);
        } else {
            adapter.praiseListener.onPraiseChanged(position, 1);
            ((Bbs)adapter.data.get(position)).setIspraise(1);
            ((Bbs)adapter.data.get(position)).setPraisecount(((Bbs) adapter.data.get(position)).getPraisecount() + 1);
            holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bbs_praise_blue, 0, 0, 0);
        }

        // The text is rebuilt from the updated post, so it matches the value getView would bind on
        // a later pass.
        holder.praiseCountText.setText(""+((Bbs)adapter.data.get(position)).getPraisecount());

    }
}

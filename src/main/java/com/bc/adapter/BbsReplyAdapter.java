/*
 * Fills a list of forum replies, each row showing who replied, and to whom when there is a target,
 * followed by the reply text. Rows are recycled through a ReplyViewHolder kept as the row's tag,
 * so the two text views are looked up only when a row is first inflated.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.bean.BbsReply;
import com.velmelor.R;

import java.util.List;

public class BbsReplyAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public BbsReplyAdapter(Context context, List items) {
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
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ReplyViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.bbs_sub_reply_list_item, viewGroup, false);

			holder = new ReplyViewHolder();
			holder.nameText = (TextView) view.findViewById(R.id.replyNameText);
			holder.contentText = (TextView) view.findViewById(R.id.replyContentText);

			view.setTag(holder);
		} else {
			holder = (ReplyViewHolder) view.getTag();
		}
		// Positions beyond the list are left unbound.
		if (position < items.size()) {
			// A nonzero reply-to member id means the reply answers another member, so the name
			// line becomes replier, a grey separator word and the target name; an id of zero shows
			// only the replier's name.
			if (((BbsReply) items.get(position)).getReplytomemberid() != 0) {
				String replyName = ((BbsReply) items.get(position)).getReplymembername() + "<font color='#5d5d5d'> 回复 </font> " + ((BbsReply) items.get(position)).getReplytomembername() + "：";
				// Html.fromHtml is needed to turn the font tag into colour #5d5d5d for the
				// separator; setText on the raw string would show the tag as text.
				holder.nameText.setText(Html.fromHtml(replyName));
			} else {
				// This branch has no markup but still goes through fromHtml, so both branches
				// produce the same kind of styled text.
				String replyName = ((BbsReply) items.get(position)).getReplymembername() + "：";
				holder.nameText.setText(Html.fromHtml(replyName));
			}

			holder.contentText.setText(((BbsReply) items.get(position)).getContent());
		}
		return view;
	};
}

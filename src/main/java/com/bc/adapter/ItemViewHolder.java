package com.bc.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * Holds the views of one home_my_list_item row: the contest title, status line, stage strip,
 * greeting and the action buttons that HomeMyListAdapter shows or hides per row.
 */
class ItemViewHolder {
	TextView title;
	TextView descText;
	TextView statusText;
	TableLayout flowLayout;
	View lineView;
	TextView createGroupBt;
	TextView joinGroupBt;
	TextView myGroupBt;
	TextView uploadEnrollBt;
	TextView infoBt;
	TextView myApplyBt;
	TextView myGroupInfoBt;
}

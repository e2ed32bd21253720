/*
 * Sends a praise change for the post at the given position by running BbsListTask with the action,
 * step and post id as strings.
 */
package com.velmelor;

import com.bc.adapter.PraiseListener;
import com.bc.bean.Bbs;

class BbsPraiseListener implements PraiseListener{
	BbsActivity activity;
	BbsPraiseListener(BbsActivity act){
		this.activity=act;
	}
	@Override
	public void onPraiseChanged(int position, int instep) {
		new BbsListTask(activity).execute(new String[]{"praise",String.valueOf(instep),String.valueOf(((Bbs)activity.items.get(position)).getId())});
	}
}

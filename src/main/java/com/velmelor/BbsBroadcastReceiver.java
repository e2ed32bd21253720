/*
 * Keeps the board list in step with changes made on other screens: "BR_BBSAddReply" adds one to a
 * post's reply count and "BR_BBSPraise" applies a praise step, each to the Bbs item at the sent
 * position, followed by an adapter refresh.
 */
package com.velmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bc.bean.Bbs;

class BbsBroadcastReceiver extends BroadcastReceiver{
	BbsActivity activity;
	BbsBroadcastReceiver(BbsActivity act){
		this.activity=act;
	}
	@Override
    public void onReceive(Context context, Intent intent) {
    	if(intent.getAction().equals("BR_BBSAddReply")){
    		int position=intent.getIntExtra("position", 0);
    		if(position>=0){
    			((Bbs)activity.items.get(position)).setReplycount(
    					((Bbs)activity.items.get(position)).getReplycount()+1);
    			activity.adapter.notifyDataSetChanged();
    		}
    	}else if(intent.getAction().equals("BR_BBSPraise")){
    		// instep is added to the praise count, so it can raise or lower it; e.g. count 4 with
    		// instep -1 gives 3 and clears the praised flag, since only a positive step sets it to
    		// 1.
    		int instep=intent.getIntExtra("instep", 0);
    		int position=intent.getIntExtra("position", 0);
    		if(position>=0){
    			((Bbs)activity.items.get(position)).setPraisecount(
    					((Bbs)activity.items.get(position)).getPraisecount()+instep);
    			if(instep>0){
    				((Bbs)activity.items.get(position)).setIspraise(1);
    			}else{
    				((Bbs)activity.items.get(position)).setIspraise(0);
    			}
    			activity.adapter.notifyDataSetChanged();
    		}
    	}
	}
}

/*
 * Renders the user's contests on the home list, one ProjectMember per row. Each bind parses the
 * row's flow list JSON into ProjectFlow objects and draws one stage view per flow through
 * createFlowView. It then uses contest status, group id, ownership and group status to choose an
 * HTML greeting and the action buttons to show. The greeting is built around the user name read
 * once in the constructor. Button clicks go through ActionClickListener to the ItemActionListener
 * with a per-button action code and the row position.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bc.bean.Member;
import com.bc.bean.ProjectFlow;
import com.bc.bean.ProjectMember;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.velmelor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class HomeMyListAdapter extends BaseAdapter {
	private List members;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds only the name read in the constructor from SharedPrefs key "name"; an unset key gives
	 * an empty name in every greeting.
	 */
	private Member currentUser = new Member();
	
	ItemActionListener listener;
	
	public HomeMyListAdapter(Context context,List list,ItemActionListener l){
		this.context = context;
		members = list;
		this.inflater = LayoutInflater.from(context);
		currentUser.setName(SharedPrefs.getString(context, "name", ""));
		if(l != null){
			listener = l;
		}
	}
	
	/**
	 * Builds one stage view from drawable names derived at run time. The background is flow_ plus
	 * the index, or flow_z for the last flow, followed by _a, _b or _c for isnowflow 0, 1 or -1;
	 * the dot is gray_dou, red_dou or green_dou. Example: index 1 of 3 with isnowflow 1 gives
	 * flow_1_b and red_dou, and index 2 of 3 with -1 gives flow_z_c and green_dou. Any other
	 * isnowflow falls back to _a and gray.
	 */
	private View createFlowView(ProjectFlow flow,int index,int total){
		View flowView = TableRow.inflate(context, R.layout.flow_template, null);
		TextView flowText = (TextView)flowView.findViewById(R.id.flow_name);
		ImageView douView = (ImageView)flowView.findViewById(R.id.flow_do);
		flowText.setText(String.valueOf(flow.getName()));
		
		String bgs="flow_",douS = "";
		if(index == total - 1){
			bgs = "flow_z";
		}else{
			bgs = "flow_"+index;
		}
		switch(flow.getIsnowflow()){
		case 0:
			bgs+="_a";
			douS = "gray";
			break;
		case 1:
			bgs+="_b";
			douS = "red";
			break;
		case -1:
			bgs+="_c";
			douS = "green";
			break;
		default:
			bgs+="_a";
			douS = "gray";
			break;
		}
		douS+="_dou";
		// getIdentifier returns 0 when no drawable has the derived name, and 0 passed to
		// setCompoundDrawablesWithIntrinsicBounds sets no top drawable.
		int bgResid = context.getResources().getIdentifier(bgs, "drawable", context.getPackageName());
		int douResid = context.getResources().getIdentifier(douS, "drawable", context.getPackageName());
		
		flowText.setCompoundDrawablesWithIntrinsicBounds(0, bgResid, 0, 0);
		douView.setImageResource(douResid);
		return flowView;
	}
	
	@Override
	public int getCount() {
		return members != null && members.size() > 0 ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ItemViewHolder holder;
		// The first bind of a new row looks up its child views once and stores them as the tag;
		// recycled rows read them back.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.home_my_list_item, parent, false);
			holder = new ItemViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.descText = (TextView)convertView.findViewById(R.id.descText);
			holder.createGroupBt = (TextView)convertView.findViewById(R.id.createGroupBt);
			holder.joinGroupBt = (TextView)convertView.findViewById(R.id.joinGroupBt);
			holder.myGroupBt = (TextView)convertView.findViewById(R.id.myGroupBt);
			holder.uploadEnrollBt = (TextView)convertView.findViewById(R.id.uploadEnrollBt);
			holder.statusText = (TextView)convertView.findViewById(R.id.statusText);
			holder.infoBt = (TextView)convertView.findViewById(R.id.infoBt);
			holder.myApplyBt = (TextView)convertView.findViewById(R.id.myApplyBt);
			holder.myGroupInfoBt = (TextView)convertView.findViewById(R.id.myGroupInfoBt);
			holder.flowLayout = (TableLayout)convertView.findViewById(R.id.flowLayout);
			holder.lineView = convertView.findViewById(R.id.lineView);
			convertView.setTag(holder);
		}else{
			holder = (ItemViewHolder)convertView.getTag();
		}
		
		if(position < members.size()){
			ProjectMember m = (ProjectMember)members.get(position);
			// Stays empty when the JSON is empty or fails to parse, so the current-flow lookups
			// below then find no match.
			List flowList = new ArrayList();
			// A recycled row still holds the previous item's stage views, so they are removed
			// before new ones are added.
			if(holder.flowLayout.getChildCount() > 0){
				holder.flowLayout.removeAllViews();
			}
			String flowData = m.getFlowlist();
			if(!TextUtils.isEmpty(flowData)){
				try {
					flowList = (List) JsonUtils.parseList(flowData, List.class, ProjectFlow.class);
					Iterator fi = flowList.iterator();
					int index = 0,total =flowList.size();
					while(fi.hasNext()){
						ProjectFlow flow =(ProjectFlow)fi.next();
						View flowView = createFlowView(flow, index,total);
						holder.flowLayout.addView(flowView);
						index++;
					}
				} catch (JSONException e) {
					// A parse failure is only logged; the row still binds, with no stage views and
					// an empty flowList.
					Log.e("HomeMyListAdp", e.getMessage());
				}
			}
			holder.title.setText(m.getTitle());
			// The text and every button are reset first because the branches below set only what
			// applies, and a recycled row would otherwise keep the previous item's state.
			holder.descText.setText("");
			holder.createGroupBt.setVisibility(View.GONE);
			holder.uploadEnrollBt.setVisibility(View.GONE);
			holder.joinGroupBt.setVisibility(View.GONE);
			holder.myApplyBt.setVisibility(View.GONE);
			holder.myGroupBt.setVisibility(View.GONE);
			holder.myGroupInfoBt.setVisibility(View.GONE);
			// prostatus 1 and 3 show fixed greetings, 2 branches on the group id, and any other
			// value clears the status text.
			if(m.getProstatus() == 1){
				holder.statusText.setText("大赛暂未开始");
				String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"还未开始报名，请耐心等待。";
				holder.descText.setText(Html.fromHtml(desc));
			}else if(m.getProstatus() == 3){
				holder.statusText.setText("大赛已结束");
				String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"已经圆满结束！";
				holder.descText.setText(Html.fromHtml(desc));
				// After the contest ends, a row whose groupid is not 0 gets the group info button.
				if(m.getGroupid() != 0){
					holder.myGroupInfoBt.setVisibility(View.VISIBLE);
				}
			}else if(m.getProstatus() == 2){
				holder.statusText.setText("大赛处于"+m.getFlowname()+"阶段");
				if(m.getGroupid() == 0){
					if(m.getProstatus() == 1){
						String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"还未开始，请耐心等待。";
						holder.descText.setText(Html.fromHtml(desc));
					}else if(m.getProstatus() == 3){
						String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"已经圆满结束！";
						holder.descText.setText(Html.fromHtml(desc));
					}else if(m.getProstatus() == 2){
						// For individual contests the current flow is the one whose id equals
						// flowid. A formerid of 0 on it reveals the sign-up button, and any other
						// formerid gives the late greeting. With no matching flow, desc stays
						// empty and the description is cleared.
						if(m.getIsindividual() == 1){
							String desc="";
							Iterator fi = flowList.iterator();
							while(fi.hasNext()){
								ProjectFlow flow =(ProjectFlow)fi.next();
								if(flow.getId() == m.getFlowid()){
									if(flow.getFormerid() == 0){
										desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"在"+m.getFlowname()+"环节，请报名参赛。";
										holder.createGroupBt.setVisibility(View.VISIBLE);
									}else{
										desc = "<font color='#1177df'>"+currentUser.getName()+"</font>对不起！来晚了！\""+m.getTitle()+"\"已经在"+m.getFlowname()+"环节了。";
									}
									break;
								}
							}
							holder.descText.setText(Html.fromHtml(desc));
						}else{
							// Team contests use the same lookup, but formerid 0 reveals myApplyBt;
							// with no matching flow the description keeps the empty text set
							// above.
							Iterator fi = flowList.iterator();
							while(fi.hasNext()){
								ProjectFlow flow =(ProjectFlow)fi.next();
								if(flow.getId() == m.getFlowid()){
									if(flow.getFormerid() == 0){
										String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！\""+m.getTitle()+"\"在"+m.getFlowname()+"环节，请选择创建或加入团队。";
										holder.descText.setText(Html.fromHtml(desc));
										holder.myApplyBt.setVisibility(View.VISIBLE);
									}else{
										String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>对不起！来晚了！\""+m.getTitle()+"\"已经在"+m.getFlowname()+"环节了。";
										holder.descText.setText(Html.fromHtml(desc));
									}
									break;
								}
							}
						}
					}
				}else{
					// With a group, isowner 1 selects the owner messages: case 1 reveals
					// myGroupBt, cases 2 and 3 reveal the group info button, and -1 reveals none.
					// Unlisted group statuses leave the description empty.
					if(m.getIsowner() == 1){
						switch(m.getGroupstatus()){
						case 1:
							if(m.getIsindividual() == 1){
								String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"在参赛环节，请确认参赛。";
								holder.descText.setText(Html.fromHtml(desc));
							}else{
								String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"在组队环节，请确认组队。";
								holder.descText.setText(Html.fromHtml(desc));
							}
							holder.myGroupBt.setVisibility(View.VISIBLE);
							
							break;
						case 3:
							// A switch body is one block, so desc declared here stays in scope for
							// the later cases, which assign it before use; moving or removing this
							// declaration stops them compiling.
							String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"已经在"+m.getFlowname()+"环节。";
							holder.descText.setText(Html.fromHtml(desc));
							holder.myGroupInfoBt.setVisibility(View.VISIBLE);
							break;
						case 2:
							desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"已经在"+m.getFlowname()+"环节。";
							holder.descText.setText(Html.fromHtml(desc));
							holder.myGroupInfoBt.setVisibility(View.VISIBLE);
							break;
						case -1:
							desc = "<font color='#1177df'>"+currentUser.getName()+"</font>抱歉！您的\""+m.getGroupname()+"\"已被淘汰！";
							holder.descText.setText(Html.fromHtml(desc));
							break;
						}
					}else{
						// For non-owners, every listed group status except -1 reveals the group
						// info button, and case 1 declares desc for the cases after it.
						switch(m.getGroupstatus()){
						case 1:
							String desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"在组队环节，请等待队长确认组队。";
							holder.descText.setText(Html.fromHtml(desc));
							holder.myGroupInfoBt.setVisibility(View.VISIBLE);
							break;
						case 3:
							desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"已经在"+m.getFlowname()+"环节。";
							holder.descText.setText(Html.fromHtml(desc));
							holder.myGroupInfoBt.setVisibility(View.VISIBLE);
							break;
						case 2:
							desc = "<font color='#1177df'>"+currentUser.getName()+"</font>您好！您的\""+m.getGroupname()+"\"在"+m.getFlowname()+"环节。";
							holder.descText.setText(Html.fromHtml(desc));
							holder.myGroupInfoBt.setVisibility(View.VISIBLE);
							break;
						case -1:
							desc = "<font color='#1177df'>"+currentUser.getName()+"</font>抱歉！您的\""+m.getGroupname()+"\"已被淘汰！";
							holder.descText.setText(Html.fromHtml(desc));
							break;
						}
					}
				}
			}else{
				holder.statusText.setText("");
			}
			// Labels and listeners are set only when prostatus is above 0; for other values no
			// button was revealed above, so none can be tapped. Action codes are 0 createGroupBt,
			// 1 joinGroupBt, 2 myGroupBt, 3 uploadEnrollBt, 5 myApplyBt and 6 myGroupInfoBt.
			if(m.getProstatus() > 0){
				if(m.getIsindividual() == 1){
					holder.createGroupBt.setText("报名参赛");
				}else{
					holder.createGroupBt.setText("组建团队");
				}
				// A new listener on each bind is needed because each one carries this row's
				// position, which changes when the row view is recycled.
				holder.createGroupBt.setOnClickListener(new ActionClickListener(this, 0, position));
				holder.joinGroupBt.setOnClickListener(new ActionClickListener(this, 1, position));
				// isindividual 1 switches both group buttons to the individual wording; any other
				// value uses the team wording.
				if(m.getIsindividual() == 1){
					holder.myGroupBt.setText("我的参赛");
				}else{
					holder.myGroupBt.setText("我的队伍");
				}
				holder.myGroupBt.setOnClickListener(new ActionClickListener(this, 2, position));
				holder.uploadEnrollBt.setOnClickListener(new ActionClickListener(this, 3, position));
				holder.myApplyBt.setOnClickListener(new ActionClickListener(this, 5, position));
				if(m.getIsindividual() == 1){
					holder.myGroupInfoBt.setText("我的参赛");
				}else{
					holder.myGroupInfoBt.setText("我的队伍");
				}
				holder.myGroupInfoBt.setOnClickListener(new ActionClickListener(this, 6, position));
			}
		}
		return convertView;
	}
}

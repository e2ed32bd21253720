/*
 * Carries out three group requests for PGroupInfoActivity in the background and applies each
 * result on the UI thread. The flag given to execute selects the request and is returned
 * unchanged, so handleResult reads the matching field. "GetGroupInfo" fills groupResult,
 * "GetMemberList" fills memberResult and "backgroup" fills projectResult. The "backgroup" request
 * reads activity.group, so group info must be loaded first. PGroupQuitConfirmListener starts that
 * request after showing loadingDialog.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.TeamerListAdapter;
import com.bc.bean.Group;
import com.bc.bean.GroupMember;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;

class PGroupInfoTask extends AsyncTask
{
	final PGroupInfoActivity activity;
	PGroupInfoTask(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/*------- 获取数据 ----------*/
	public String runRequest(String... msg)
	{
		String flag = msg[0];

		if(flag.equals("GetGroupInfo"))
		{
			RequestParams req = new RequestParams();
			req.setController("group");
			req.setAction("infoall");
			// The info request sends the group id as "id", while the member list sends it as
			// "groupid", both as decimal text.
			req.addParam("id", activity.groupId+"");
			
			activity.groupResult = NetClient.fetch(req);
		}
		else if(flag.equals("GetMemberList"))
		{
			RequestParams req = new RequestParams();
			req.setController("group");
			req.setAction("memberlist");
			req.addParam("groupid", activity.groupId+"");
			
			activity.memberResult = NetClient.fetch(req);
		}
		else if(flag.equals("backgroup"))
		{
			RequestParams req = new RequestParams();
			req.setController("group");
			req.setAction("backgroupflow");
			
			req.addParam("projectid", activity.projectId+"");
			req.addParam("groupid", activity.groupId+"");
			req.addParam("flowid", activity.group.getFlowid()+"");
			
			activity.projectResult = NetClient.fetch(req);
		}
		
		return flag;
	}

	/*------- 处理数据 ----------*/
	@SuppressWarnings("unchecked")
	public void handleResult(String flag)
	{
		if(flag.equals("GetGroupInfo"))
		{
			if(true == activity.groupResult.isError())
			{
			 	CharSequence info = activity.groupResult.getMessage();
			 	Toast.makeText(activity.context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
			}
			else if(!TextUtils.isEmpty(activity.groupResult.getData()))
			{
				try
				{
					// A parse failure is only logged, which leaves group unchanged and the screen
					// not refreshed.
					activity.group = JsonUtils.parse(activity.groupResult.getData(), Group.class);
				    activity.showGroupInfo();	
				}
				catch(JSONException e) 
				{ Log.e("PGroupInfo", e.getMessage()); }
			}
		}
		else if(flag.equals("GetMemberList"))
		{
			if(true == activity.memberResult.isError())
			{
			 	CharSequence info = activity.memberResult.getMessage();
			 	Toast.makeText(activity.context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
			}
			else if(!TextUtils.isEmpty(activity.memberResult.getData()))
			{
				try 
				{
					// Each load replaces members and gets a fresh adapter. PGroupMemberItemClick
					// indexes into this same list.
					activity.members = JsonUtils.parseList(activity.memberResult.getData(), List.class, GroupMember.class);
					activity.memberAdapter = new TeamerListAdapter(activity.context, activity.members, null);
					activity.memberGrid.setAdapter(activity.memberAdapter);
				} catch (JSONException e)
				{ Log.e("MyGroupInfoActivity", e.getMessage()); }
			}
		}
		else if(flag.equals("backgroup"))
		{
			// The loading dialog from the confirm step is closed before either the error toast or
			// the success dialog.
			if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			
			//加载失败
			if(activity.projectResult.isError())
			{
				CharSequence info = activity.projectResult.getMessage();
				Toast.makeText(activity.context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
			}
			else
			{
				// The success message is fixed text, not the server's message. Confirming it
				// reopens the group screen through PGroupQuitSuccessListener.
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", "回退成功！", new PGroupQuitSuccessListener(this));
				dialog.show();
			}
		}

		if(flag.equals("ERROR"))
		{

		}
	}
	
	@Override
	public Object doInBackground(Object... params)
	{
		// Only the first parameter is passed on, so any extra strings given to execute are
		// ignored.
		return runRequest((String) params[0]);
	}
	
	@Override
	public void onPostExecute(Object result)
	{
		handleResult((String)result);
	}
}

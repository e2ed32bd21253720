/*
 * Background task for the reply detail screen, which loads a reply, posts a new sub-reply, or
 * loads the sub-reply list. The operation string in params[0] chooses which. runRequest runs on
 * the worker thread and stores each response in the activity's infoResult, replyResult or
 * listResult. handleResult runs on the UI thread with the same operation name and reads that
 * field. A successful post broadcasts the addition and then starts a fresh GetInfo task.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.SubReplyAdapter;
import com.bc.bean.BbsReply;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * 获取回复信息提交到服务器任务
 */
class ReplyTask extends AsyncTask
{
	final BbsReplyActivity activity;
	// Taken when the task is made: the send listener resets the activity's value right after.
	final int replyToMemberId;

	ReplyTask(BbsReplyActivity activity) { this.activity = activity; replyToMemberId = activity.replyToMemberId; }

	/**
	 * 执行各种请求处理
	 */
	public String runRequest(String... params)
	{
		// An operation other than the three below sends nothing and is returned unchanged.
		String operation = params[0];
		// 获取回复详细信息
		if (operation.equals("GetInfo"))
		{
			RequestParams rp = new RequestParams();
			rp.setController("bbs");
			rp.setAction("replyinfo");
			// Every request is keyed by the activity's replyId: as id here, and as parentid for
			// the post and the list.
			rp.addParam("id", String.valueOf(activity.replyId));
			// 返回回复信息详情
			activity.infoResult = NetClient.fetch(rp);
		}
		// 添加回复
		else if (operation.equals("reply"))
		{
			RequestParams rp = new RequestParams();
			rp.setController("bbs");
			rp.setAction("addreply");
			rp.addParam("BBSReplyForm[bbsid]", String.valueOf(activity.bbsId));
			rp.addParam("BBSReplyForm[replymemberid]", String.valueOf(activity.member.getId()));
			rp.addParam("BBSReplyForm[parentid]", String.valueOf(activity.replyId));
			// Only the target id is fixed at construction; replyContent in the next parameter is
			// read from the activity when this worker step runs.
			rp.addParam("BBSReplyForm[replytomemberid]", String.valueOf(replyToMemberId));
			rp.addParam("BBSReplyForm[content]", activity.replyContent);
			// 返回回复结果
			activity.replyResult = NetClient.fetch(rp);
		}
		// 获取回复列表
		else if (operation.equals("GetReplyList"))
		{
			RequestParams rp = new RequestParams();
			rp.setController("bbs");
			rp.setAction("replysublist");
			rp.addParam("parentid", String.valueOf(activity.replyId));
			// 返回回复列表
			activity.listResult = NetClient.fetch(rp);
		}
		return operation;
	}

	/**
	 * 处理结果展示
	 */
	public void handleResult(String operation)
	{
		// 回复详情处理结果
		if (operation.equals("GetInfo"))
		{
			// This runs on the UI thread. An error shows the server message; success parses the
			// data into bbsReply before bindReply.
			if (activity.infoResult.isError())
			{
				Toast.makeText(activity.context.getApplicationContext(), activity.infoResult.getMessage(), Toast.LENGTH_LONG).show();
			}
			else
			{
				try
				{
					activity.bbsReply = JsonUtils.fromJson(activity.infoResult.getData(), BbsReply.class);
					activity.bindReply();
				}
				catch (JSONException e)
				{
					// A parse failure is only logged, and the screen keeps its previous contents.
					Log.e("BbsReplyActivity", e.getMessage());
				}
			}
		}
		// 评论处理结果
		if (operation.equals("reply"))
		{
			if (activity.replyResult.isError())
			{
				Toast.makeText(activity.context.getApplicationContext(), activity.replyResult.getMessage(), Toast.LENGTH_LONG).show();
			}
			else
			{
				// 广播新增的子回复
				Intent intent = new Intent("BR_BBSAddSubReply");
				// Receivers of "BR_BBSAddSubReply" get the reply id and its list position; the
				// broadcast goes out before the detail is reloaded.
				intent.putExtra("replyid", activity.replyId);
				intent.putExtra(
					"position", activity.bbsPosition);
				activity.sendBroadcast(intent);

				// 执行评论项信息读取任务
				new ReplyTask(activity).execute(new String[]{"GetInfo"});
			}
		}
		// 回复列表处理结果
		if (operation.equals("GetReplyList"))
		{
			// An error shows the server message and leaves the current list in place.
			if (activity.listResult.isError())
			{
				Toast.makeText(activity.context.getApplicationContext(), activity.listResult.getMessage(), Toast.LENGTH_LONG).show();
			}
			else
			{
				try
				{
					// The list is parsed from the sublist of bbsReply, so a GetInfo result must
					// already have set bbsReply.
					activity.subReplyList = (List) JsonUtils.fromJson(activity.bbsReply.getSublist(), List.class, BbsReply.class);
					// The count text and a new adapter are both rebuilt from the parsed list.
					activity.replyCountText.setText(String.valueOf(activity.subReplyList.size()));
					activity.subReplyAdapter = new SubReplyAdapter(activity.context, activity.subReplyList);
					activity.subReplyListView.setAdapter(activity.subReplyAdapter);
				}
				catch (JSONException e)
				{
					Log.e("BbsReplyActivity", e.getMessage());
				}
			}
		}
		if(!operation.equals("ERROR")) { }
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return runRequest((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((String) result);
	}
}

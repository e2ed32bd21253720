/*
 * Runs one of two network actions for StudentListActivity, chosen by the first string passed to
 * execute. "GetStudentList" loads page pageIndex for projectId, and "SendInvite" invites the
 * member id given as the second string to the activity's group. requestStudentList writes the
 * result to listResponse or refreshResponse in the background, and handleResult reads the same
 * field on the UI thread. The list path also updates isLoading, hasNoMore and pageIndex, which the
 * refresh and scroll listeners check before starting another load.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.StudentListAdapter;
import com.bc.bean.Student;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;

/**
 * 学生列表及组队邀请请求
 */
class StudentListTask extends AsyncTask<Object, Object, Object> {
	
	final StudentListActivity activity;	//当前活动的类对象
	
	@Override
	public Object doInBackground(Object... params) {
		return requestStudentList((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
	
	StudentListTask(StudentListActivity parent) {
		this.activity = parent;
	}
	
	/**
	 * 分发请求数据
	 */
	public String requestStudentList(String... type) {
		String action = type[0];
		if (action.equals("GetStudentList")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("listforapply");
			//项目id
			requestParams.addParam("projectid", String.valueOf(this.activity.projectId));
			requestParams.addParam("page", String.valueOf(this.activity.pageIndex));
			this.activity.listResponse = NetClient.fetch(requestParams);
		} else if (action.equals("SendInvite")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("invite");
			//项目id
			requestParams.addParam("projectid", String.valueOf(this.activity.projectId));
			requestParams.addParam("groupid", String.valueOf(this.activity.groupId));
			requestParams.addParam("memberid", String.valueOf(this.activity.member.getId()));
			// The second string is read only for SendInvite, where InviteConfirmListener2 supplies
			// the invited student's member id.
			requestParams.addParam("stuid", type[1]);
			//最后请求执行响应
			this.activity.refreshResponse = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetStudentList")) {
			activity.loadingLayout.hideLoading();
			// isLoading is cleared first, on success and failure alike, so the refresh and scroll
			// listeners can start the next load.
			this.activity.isLoading = false;
			if (this.activity.listResponse.isError()) {
				Toast.makeText(this.activity.context.getApplicationContext(), 
						this.activity.listResponse.getMessage(),
						Toast.LENGTH_LONG).show();
				// A failed later page undoes the scroll listener's increment so the next scroll
				// retries the same page; page 1 is never decremented.
				if (this.activity.pageIndex > 1)
					this.activity.pageIndex--;
			} else {
				try {
					// Empty data means there are no more pages. Only on page 1 does it also show
					// the empty state, so rows already loaded stay in place.
					if (TextUtils.isEmpty(activity.listResponse.getData())) {
						this.activity.hasNoMore = true;
						if (this.activity.pageIndex == 1) {
							activity.loadingLayout.showEmpty();
						}
					} else {
						//JSON数组转List<Student>
						List<Student> stuList =
								JsonUtils.parseList(this.activity.listResponse.
												getData(), List.class, Student.class);

						// A page with fewer than 10 rows counts as the last one. A full 10-row
						// page leaves hasNoMore false, so one more request follows, which returns
						// either empty data or a short page.
						if (stuList.size() < 10) {	//小于一页，设置没有更多数据
							this.activity.hasNoMore = true;
						}

						// Page 1, reached by the first load or a refresh, replaces the data and
						// builds a new adapter; later pages append to studentList and notify the
						// existing adapter.
						if (this.activity.pageIndex == 1) {	//第一页，则重新设置adapter绑定数据
							if (this.activity.studentList != null && this.activity.studentList.size() > 0) {
								this.activity.studentList.clear();
								this.activity.listAdapter.notifyDataSetChanged();
							}
							// addAll needs studentList to be non-null here; the null check above
							// only guards the clear.
							this.activity.studentList.addAll(stuList);
							this.activity.listAdapter = new StudentListAdapter(
									this.activity.context, this.activity.studentList, this.activity.dataListener);	//重新设置数据
							this.activity.listView.setAdapter(this.activity.listAdapter);
						} else {
							this.activity.studentList.addAll(stuList);
							this.activity.listAdapter.notifyDataSetChanged();
						}
					}
				} catch (JSONException e) {
					Log.e("studentList", e.getMessage());
				}
			}
			// This runs after both success and failure so the pull-to-refresh indicator stops
			// either way.
			this.activity.listView.onRefreshComplete();
			// 不管成不成功,都要移除脚部view :this.activity.footerView
			if (this.activity.listView.getFooterViewsCount() > 0) {
				this.activity.listView.removeFooterView(this.activity.footerView);
			}
		} else if (action.equals("SendInvite")) {
			//关闭加载中对话框
			if(activity.listLoader != null) {
				if (this.activity.listLoader.isShowing()) {
					this.activity.listLoader.dismiss();
				}
			}
			if (this.activity.refreshResponse.isError()) {
				Toast.makeText(this.activity.context.getApplicationContext(), 
						this.activity.refreshResponse.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				//显示业务处理成功
				new MessageDialog(this.activity.context, 
						"提示信息", "邀请发送成功！请等待对方接受！", 
						new InviteSuccessListener(this)).show();
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
}

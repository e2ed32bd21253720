/*
 * Loads a forum thread's image list for TestActivity and lays it out as a single horizontal row in
 * a GridView. requestBbsList fetches in the background and stores the response in
 * activity.response. handleResult, on the UI thread, hides the loading view and parses the data
 * into BbsImg beans. It then sizes the grid so that every image gets its own column.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bc.adapter.BbsImageAdapter;
import com.bc.bean.BbsImg;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * 加载论坛图片列表
 */
class BbsImageListTask extends AsyncTask<Object, Object, Object> {

	final TestActivity activity;
	
	BbsImageListTask(TestActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return requestBbsList((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
	
	/**
	 * 分发请求数据
	 */
	public String requestBbsList(String... type) {
		String action = type[0];
		if (action.equals("GetList")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("bbs");
			requestParams.setAction("imglist");
			requestParams.addParam("bbsid", "1");
			activity.response = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetList")) {
			activity.loadingLayout.hideLoading();
			if (activity.response.isError()) {
				Toast.makeText(activity.context.getApplicationContext(), 
						activity.response.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					//JSON数组转List<BbsImg>
					List<BbsImg> bbsImgList =
							JsonUtils.parseList(activity.response.
											getData(), List.class, BbsImg.class);
					// An empty list shows the empty state but does not return, so the grid below
					// is still configured, with zero width and zero columns.
					if(bbsImgList.size() == 0){
						activity.loadingLayout.showEmpty();
					}
					//gridview适配
					DisplayMetrics dm = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
					float density = dm.density; //放大倍数
					// Each column reserves 64 dp: 60 for the item and 4 for spacing. For example,
					// 5 images at density 2.0 give a grid 5*64*2 = 640 px wide with 120 px
					// columns.
					int gridviewWidth = (int) (bbsImgList.size() * (64) * density);
					int itemWidth = (int) (60 * density);
					// Setting the grid exactly as wide as all its columns, rather than the width
					// of its parent, keeps every item on one row instead of wrapping.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
					activity.imageGrid.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
					activity.imageGrid.setColumnWidth(itemWidth); // 设置列表项宽
					activity.imageGrid.setHorizontalSpacing(2); // 设置列表项水平间距
					activity.imageGrid.setStretchMode(GridView.NO_STRETCH);
					activity.imageGrid.setNumColumns(bbsImgList.size()); // 设置列数量=列表集合数
					BbsImageAdapter adapter = new BbsImageAdapter(this.activity.context, bbsImgList);
					activity.imageGrid.setAdapter(adapter);
				} catch (JSONException e) {
					Log.e("BbsActivity", e.getMessage());
				}
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
}

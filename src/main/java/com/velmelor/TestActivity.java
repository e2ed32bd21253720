/*
 * Test screen that shows a loading state over an image grid and starts BbsImageListTask with the
 * GetList action, handing it this activity, whose package-visible fields hold the grid, layout and
 * response.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;

public class TestActivity extends Activity {

	ResponseResult response;
	LoadingDataLayout loadingLayout;
	GridView imageGrid;
	Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_test);
		loadingLayout=(LoadingDataLayout)findViewById(R.id.testLayout);
		imageGrid=(GridView)findViewById(R.id.imgGrid);
		loadingLayout.showLoading();
		new BbsImageListTask(TestActivity.this).execute(new String[]{"GetList"});
	}
	
	
}

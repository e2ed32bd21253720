/*
 * Shows one news item. onCreate requires a non-zero NewsID extra, binds the views and starts a
 * NewsInfoLoadTask with "GetInfo" once. showNewsInfo reads the newsInfo JSON and puts the title in
 * both the header and the body title. It also shows the creation time formatted by DateTextUtils
 * and the content rendered from HTML, with NewsImageGetter supplying images.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfoAcitity extends BaseActivity {
    Context context;

    JSONObject newsInfo;
    private TextView titleText, dateText, newsTitleText, newsContentText;
    private ImageView backBt;

    int newsId = 0;
    ResponseResult loadResult;

    /**
     * 返回
     */
    private View.OnClickListener backClickListener = new NewsInfoBackClick(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        newsId = getIntent().getIntExtra("NewsID", 0);

        // A missing NewsID reads as 0; the early return after exitToMain skips the layout and the
        // load.
        if (newsId == 0) {
            this.exitToMain();
            return;
        }
        setContentView(R.layout.activity_news_info);

        titleText = (TextView) findViewById(R.id.titleText);
        dateText = (TextView) findViewById(R.id.dateText);
        newsTitleText = (TextView) findViewById(R.id.newsTitleText);
        newsContentText = (TextView) findViewById(R.id.newsContentText);
        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        new NewsInfoLoadTask(this).execute(new String[]{"GetInfo"});
    }

    /**
     * 显示信息
     */
    final void showNewsInfo() {
        // Does nothing while newsInfo is null. Keys are read in order, so a missing createtime
        // throws after both titles are set and leaves the date and content unchanged.
        if (newsInfo != null) {
            try {
                titleText.setText(newsInfo.getString("title"));
                newsTitleText.setText(newsInfo.getString("title"));
                dateText.setText(DateTextUtils.formatTimestamp(newsInfo.getString("createtime"), "yyyy-MM-dd HH:mm:ss"));
                // Html.fromHtml asks NewsImageGetter for each img source; with a null tag handler,
                // unsupported tags are skipped while their text is kept.
                newsContentText.setText(Html.fromHtml(newsInfo.getString("content"), new NewsImageGetter(this), null));
            } catch (JSONException e) {
                Log.e("NewsInfoAcitity", e.getMessage());
            }

        }
    }

}

/*
 * Loads the image named by the picPath extra into a ClipImageLayout so that an avatar crop can be
 * chosen. Back and confirm are handled by listener objects built with this activity. A null or
 * empty path sets RESULT_OK and leaves at once, and the decoded bitmap is recycled in onDestroy.
 */
package com.velmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.util.BitmapUtils;
import com.bc.widget.clipImage.ClipImageLayout;

public class ClipImgActivity extends BaseActivity{

    private Context context;
    private TextView titleText;
    private TextView sureBt;
    private ImageView backBt;

    String picPath;//图片路径
    private Bitmap bitmap;//Bitmap

    /**
     * 返回
     */
    private View.OnClickListener cancelListener =  new ClipCancelClickListener(this);

    /**
     * 确认裁切
     */
    private View.OnClickListener confirmListener =  new ClipConfirmClickListener(this);
    
    ClipImageLayout clipImageLayout;
    String avatarPath;

    private void loadImage(){
        if(picPath != null){
            // Decodes with 500 by 500 bounds through BitmapUtils and keeps the bitmap in a field
            // so that onDestroy can recycle it.
            bitmap = BitmapUtils.decodeScaledBitmap(picPath, 500, 500, false);
            clipImageLayout.setImgView(bitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        context = this;

        picPath = getIntent().getStringExtra("picPath");

        //判断图片是否存在
        if(picPath == null || "".equals(picPath)){
            setResult(RESULT_OK);
            exitToMain();
        }else{
            setContentView(R.layout.activity_clip_img);
            titleText = (TextView)findViewById(R.id.titleText);//标题
            sureBt = (TextView)findViewById(R.id.sureBt);
            backBt = (ImageView)findViewById(R.id.backBt);//返回按钮
            clipImageLayout = (ClipImageLayout)findViewById(R.id.clipImg);//裁切视图

            backBt.setOnClickListener(cancelListener);
            sureBt.setOnClickListener(confirmListener);

            titleText.setText("选择头像");

            loadImage();//加载图片
        }
    }

    @Override
    public void onDestroy(){
        // On the empty-path branch no bitmap was decoded, so the null check skips recycling; the
        // isRecycled check prevents recycling twice.
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        super.onDestroy();
    }
}

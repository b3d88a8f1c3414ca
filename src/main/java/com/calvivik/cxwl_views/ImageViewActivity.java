/*
 * Shows one image full screen: Glide loads it from the address in the "image" extra into the
 * single image view, and a tap on the image closes the screen.
 */
package com.calvivik.cxwl_views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvivik.R;

/**
 * 全屏查看一张图片（extra "image" 为图片地址），点击关闭。
 */
public class ImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageview);
        ImageView image = (ImageView) findViewById(R.id.iv_imageview);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows one news item. onCreate_ binds the views, then asks ApiClient for the item named by the
 * "newsId" intent extra and passes the returned request to the base class's addRequest. The
 * success callback fills the title and body, and the picture when an image id exists. On error,
 * the callback only shows the message.
 */
package com.calvivik.cxwl_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.InformationInfo;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;

/**
 * 资讯详情：按 newsId 取资讯（请求 21），显示标题、图片和正文。
 */
public class NewsDetails extends BaseActivity {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView mTvNewsTitle;
    private ImageView mImgNews;
    private TextView mTvNewsContent;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.newsdetails);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        mTvNewsTitle = (TextView) findViewById(R.id.tv_news_title);
        mImgNews = (ImageView) findViewById(R.id.img_news);
        mTvNewsContent = (TextView) findViewById(R.id.tv_news_content);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addRequest(ApiClient.getInstance().getNewsDetails(getIntent().getStringExtra("newsId"), new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                InformationInfo info = data.getInformationInfo();
                // A successful response that has no item shows a toast and leaves the page blank
                // rather than closing it.
                if (info == null) {
                    UIHelper.showToast("资讯不存在");
                    return;
                }
                mTvNewsTitle.setText(info.getTitle());
                mTvNewsContent.setText(info.getContent());
                // The image view is made visible only here, so with no picture id it keeps
                // whatever visibility the layout gives it.
                if (!TextUtils.isEmpty(info.getPictrueid())) {
                    mImgNews.setVisibility(View.VISIBLE);
                    // dontAnimate loads the picture without Glide's default crossfade.
                    Glide.with(mContext).load(Utils_Cxwl.imageUrl(info.getPictrueid())).dontAnimate().into(mImgNews);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // Errors only show the message; the screen stays open with empty views.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("资讯详情");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void onResume_() {
    }

    @Override
    protected void onStop_() {
    }

    @Override
    protected void onDestroy_() {
    }
}

package com.calvivik.cxwl_ui.user.newshome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 消息中心：每次回到本页时取未读数量（请求 41：count 为未读通知数，dynamicDTO 的
 * commentCount/goodCount/badCount 为动态的未读评论、赞、踩数），进入通知列表或动态未读列表。
 */
public class NewsHome extends BaseActivity implements View.OnClickListener {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView mTvNotificationCount;
    private TextView mTvDynamicCount;
    private int commCount, goodCount, badCount;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.newshome);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        mTvNotificationCount = (TextView) findViewById(R.id.tv_newshome_notification_count);
        mTvDynamicCount = (TextView) findViewById(R.id.tv_newshome_dynamic_count);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(this);
        findViewById(R.id.rl_newshome_notification).setOnClickListener(this);
        findViewById(R.id.rl_newshome_dynamic).setOnClickListener(this);
    }

    @Override
    protected void onResume_() {
        addRequest(ApiClient.getInstance().getUnReadNumber(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                DynamicDTO dynamic = data.getDynamicDTO();
                commCount = dynamic == null ? 0 : dynamic.getCommentCount();
                goodCount = dynamic == null ? 0 : dynamic.getGoodCount();
                badCount = dynamic == null ? 0 : dynamic.getBadCount();
                mTvNotificationCount.setText(data.getCount() + "条未读");
                mTvDynamicCount.setText((commCount + goodCount + badCount) + "条未读");
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.rl_newshome_notification:
                UIHelper.showDynamicNewsList();
                break;
            case R.id.rl_newshome_dynamic:
                UIHelper.showUnReadDynamicList(commCount, goodCount, badCount);
                break;
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("消息中心");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void onStop_() {
    }

    @Override
    protected void onDestroy_() {
    }
}

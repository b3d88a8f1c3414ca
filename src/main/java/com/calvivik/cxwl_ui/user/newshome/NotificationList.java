package com.calvivik.cxwl_ui.user.newshome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.ViewDynamic;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.List;

/**
 * 未读通知列表（请求 42 的 viewDynamics），点一条打开对应的动态详情。
 */
public class NotificationList extends BaseActivity {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private BaseQuickAdapter<ViewDynamic, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.notificationlist);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseQuickAdapter<ViewDynamic, BaseViewHolder>(R.layout.item_scr_textrow, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ViewDynamic item) {
                helper.getView(R.id.tv_row_title).setVisibility(View.GONE);
                helper.setText(R.id.tv_row_content, item.getContent());
                helper.setText(R.id.tv_row_time, item.getCreateDateDec());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getDynamicPid())) UIHelper.showDynamicDetails(item.getDynamicPid());
                    }
                });
            }
        };
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        RecyclerView mRvNotification = (RecyclerView) findViewById(R.id.rv_notification);
        mRvNotification.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNotification.setAdapter(mAdapter);

        addRequest(ApiClient.getInstance().getDynamicNewsList(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                List<ViewDynamic> list = data.getViewDynamics();
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("通知");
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

package com.calvivik.cxwl_ui.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.AboutMeData;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 关于我们：显示请求 703 返回的 aboutusDTO（版本号和介绍）。
 */
public class AboutMe extends BaseActivity {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView mTvAboutmeVersion;
    private TextView mTvAboutmeContent;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.aboutme);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        mTvAboutmeVersion = (TextView) findViewById(R.id.tv_aboutme_version);
        mTvAboutmeContent = (TextView) findViewById(R.id.tv_aboutme_content);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addRequest(ApiClient.getInstance().getSystemVersion(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                AboutMeData about = data.getAboutusDTO();
                if (about != null) {
                    mTvAboutmeVersion.setText("v" + about.getVersion());
                    mTvAboutmeContent.setText(about.getContent());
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
        mActionbarTvTitle.setText("关于我们");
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

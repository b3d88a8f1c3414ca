/*
 * Shows the installed app version beside the server's latest one and offers an update when they
 * differ. The server version is fetched once in onCreate_, after the views are bound, while the
 * installed version is rewritten on each resume. Tapping the update text opens the download view,
 * and the back button finishes the screen.
 */
package com.calvivik.cxwl_ui.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.Utils;

public class SystemVersion extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.tv_version_this)
    TextView mTvVersionThis;
    @Bind(R.id.tv_version_service)
    TextView mTvVersionService;
    @Bind(R.id.tv_system_update)
    TextView mTvSystemUpdate;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.systemversion);
        ButterKnife.bind(this);

        // Fetched only once per creation, so the server version shown does not refresh when the
        // screen resumes.
        addRequest(ApiClient.getInstance().getSystemVersion(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                String version = data.getAboutusDTO().getVersion();
                // An exact name match hides the update text, and any difference, older or newer,
                // shows it, e.g. installed 1.2.0 against server 1.3.0. Both versions are displayed
                // with a leading v.
                if (Utils.getAppVersionName(mContext).equals(version)) {
                    mTvSystemUpdate.setVisibility(View.GONE);
                } else {
                    mTvSystemUpdate.setVisibility(View.VISIBLE);
                }
                mTvVersionService.setText("v"+version);
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void onResume_() {
        mTvVersionThis.setText("v"+Utils.getAppVersionName(mContext)+"");
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
    }

    @Override
    protected void initActionBar() {
        // Removes the right-hand action text from the layout and sets the fixed screen title.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("版本更新");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.tv_system_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_system_update:
                UIHelper.showDownLoadView();
                break;
        }
    }

}

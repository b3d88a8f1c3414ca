/*
 * Chooses the first screen on launch and finishes itself on every branch, so each branch opens
 * exactly one page and this screen does not stay on the back stack.
 */
package com.calvivik;

import android.os.Bundle;
import android.text.TextUtils;

import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_ui.signin.Guide;
import com.zwy.preferences.AppPreferences;

/**
 * 启动页：首次运行进入引导页；保存了 LocalToken 时用它自动登录（请求 14）后进入主页，
 * 否则（或自动登录失败时）进入登录页。
 */
public class AppStart extends BaseActivity {

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.appstart);
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        // Defaults to true, so a fresh install with no saved flag goes to the guide.
        if (mAppPreferences.getBoolean(Guide.KEY_FIRST_RUN, true)) {
            UIHelper.showGuidePage();
            // The finish call plus return keeps the later checks from opening a second page.
            finish();
            return;
        }
        String localToken = mAppPreferences.getString("LocalToken", "");
        if (TextUtils.isEmpty(localToken)) {
            UIHelper.showSiginPage();
            finish();
            return;
        }
        // 登录成功时 JsonCallBack 已保存 pid、level 等登录信息
        addRequest(ApiClient.getInstance().startAuthLocalToken(localToken, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                UIHelper.showMainPage();
                finish();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // The error message is shown before falling back, so a rejected token lands on the
                // sign-in page with the reason visible.
                UIHelper.showToast(eMsg);
                UIHelper.showSiginPage();
                finish();
            }
        }));
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return true;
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

/*
 * The app's main tabbed screen. onCreate_ inflates the layout, binds the views, registers for
 * EventBus, builds one tab per MainTab value and fetches the image-upload token if none is cached.
 * It then reads the stored "pid" and uses it to create the shared IM kit and log into chat, which
 * in turn starts the exception-log upload. A Back press is consumed and needs a second press
 * within two seconds to finish the activity. Activity results are re-posted as sticky EventBus
 * events, and EventBus_IsNotice events toggle the message hint.
 */
package com.calvivik;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.EventBus_IsNotice;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.Exception_Cxwl;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_views.MainTab;
import com.calvivik.cxwl_views.MyFragmentTabHost;
import com.zwy.security.FFMD5Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * 上次按下返回时间
     */
    private long exitTime = 0;
    /**
     * Static so that loginOut can reach it; it is assigned only when a non-empty pid is found, so
     * loginOut depends on an earlier onCreate_ having set it.
     */
    public static YWIMKit mIMKit;
    @Bind(android.R.id.tabhost)
    MyFragmentTabHost mTabhost;
    @Bind(android.R.id.tabs)
    TabWidget mTabs;
    @Bind(android.R.id.tabcontent)
    FrameLayout mTabcontent;
    @Bind(R.id.realtabcontent)
    FrameLayout mRealtabcontent;
    private TabWidget tabWidget;
    @Bind(R.id.tv_msghint)
    TextView mTvMsghint;

    @Bind(R.id.mLyout)
    FrameLayout mMLyout;
    /**
     * It holds the "pid" that JsonCallBack writes to preferences on login; it is used both as the
     * IM user id and as the source of its password.
     */
    private String uid;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mainactivity);
        ButterKnife.bind(MainActivity.this);
        // 注册EventBus到当前页面，使当前页面可以接受到EventBus事件
        EventBus.getDefault().register(this);
        initTabs();
        checkUploadImageToken();
        uid = AppContext.getAppPreferences().getString("pid", "");
        try {
            // An empty pid means no login is stored, so the IM kit is not created and chat login
            // is skipped.
            if (uid != null && uid.equals("")) {
                UIHelper.showToast("未检测到可用的用户ID,请退出重新登录!");
            } else {
                mIMKit = YWAPI.getIMKitInstance(uid, "YOUR_APP_KEY");
                loginChatting();
            }
        } catch (Exception mE) {
            mE.printStackTrace();
            UIHelper.showToast("未检测到可用的用户ID,请联系客服!");
        }
    }

    private void checkUploadImageToken() {
        // AppConfig.UpLoadImageToken is static, so the token is requested only while it is empty;
        // a successful fetch fills both the in-memory copy and preferences.
        if (TextUtils.isEmpty(AppConfig.UpLoadImageToken)) {
            Log_Cxwl.d("检测到本地UploadImageToken为空，开始获取");
            addRequest(ApiClient.getInstance().getUpLoadImageToken(new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData responseData) {
                    AppConfig.UpLoadImageToken = responseData.getUploadToken();
                    AppContext.getAppPreferences().put("UpLoadImageToken", AppConfig.UpLoadImageToken);
                    Log_Cxwl.d("UploadImageToken获取成功");
                }

                @Override
                public void onError(int errorCode, String eMsg) {
                    UIHelper.showToast(eMsg);
                    Log_Cxwl.e(new WindowManager.BadTokenException("上传图片的token获取失败"), "上传图片的token获取失败");
                }
            }));
        }
    }

    private void loginChatting() {
        IYWLoginService loginService = mIMKit.getLoginService();
        YWLoginParam loginParam = null;//阿里百川
        try {
            // The chat password is the MD5 hash of the user id, so the credentials come from uid
            // alone.
            loginParam = YWLoginParam.createLoginParam(uid, FFMD5Util.getMD5String(uid));
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToast("未检测到可用的用户ID,请联系客服!");
        }

        loginService.login(loginParam, new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                Log_Cxwl.d("登录到聊天服务器成功");
                try {
                    // The flag set here and cleared in onError records the chat connection result
                    // for the rest of the app.
                    AppConfig.isConnectChetService = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int code, String description) {
                UIHelper.showToast("连接到聊天服务器失败，" + description);
                Log_Cxwl.e(new SecurityException("登录到聊天服务器失败"), description);
                AppConfig.isConnectChetService = false;
            }
        });

        // This runs as soon as login is requested, without waiting for either callback above.
        checkIsHaveExceptionInfoToUpDate();
    }

    private void checkIsHaveExceptionInfoToUpDate() {
        addRequest(ApiClient.getInstance().uploadExceptionInfos(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                Log_Cxwl.e("错误日志已上送成功");
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                Log_Cxwl.e(new Exception_Cxwl("日志上送失败"), "");
            }
        }));
    }

    @Override
    protected void onResume_() {

    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return true;
    }

    private void initTabs() {
        // setup must come before addTab; fragments for the tabs are placed in realtabcontent.
        mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTab = tabs[i];
            // Each tab is tagged with its MainTab index as a string.
            TabHost.TabSpec tab = mTabhost.newTabSpec(mainTab.getIdx() + "");
            View indicator = View.inflate(this, R.layout.tab, null);
            TextView tv = (TextView) indicator.findViewById(R.id.tab_title);
            TextView tab_redRemind = (TextView) indicator.findViewById(R.id.tab_redRemind);
            // Only the fourth tab (index 3) keeps its red reminder badge as inflated; every other
            // tab hides it.
            if (i != 3) {
                tab_redRemind.setVisibility(View.GONE);
            }

            tv.setText(getResources().getString(mainTab.getResName()));
            Drawable drawable = getResources().getDrawable(mainTab.getResIcon());
            tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab.setIndicator(indicator);
            mTabhost.addTab(tab, mainTab.getClz(), null);
        }
        tabWidget = mTabhost.getTabWidget();
        // Removes the separators the TabWidget would otherwise draw between tab indicators.
        tabWidget.setDividerDrawable(null);
    }

    @Override
    protected void initActionBar() {

    }

    // 再按一次退出
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down counts, so holding Back (repeat count above zero) does not
            // count as a second press.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {

                exitApp();
            }
            // Back is always consumed, on both down and up, so the base class never handles it.
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }

        return ret;
    }

    /**
     * exitTime starts at 0, so the first press always shows the toast. For example, with presses
     * at t and t+1500 ms the activity finishes, while a press at t+2500 ms shows the toast again
     * and resets the timer.
     */
    private void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UIHelper.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * EventBus回调->在MainActivity中
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventBusIsNotice(EventBus_IsNotice object) {
        // The message hint follows the latest notice event and is shown or hidden on the main
        // thread.
        if (object.isNotice()) {
            mTvMsghint.setVisibility(View.VISIBLE);
        } else {
            mTvMsghint.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus回调->需要调用onActivityResult方法的获取Activity回传信息的
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 此处发送的是粘性事件，需要在对应的fragment或者Activity中处理该事件
        EventBus.getDefault().postSticky(new EventBusResponseData_OnActivityResult(requestCode, resultCode, data));
    }

    /**
     * Static, so it can be called without an instance, but it reads mIMKit, which only onCreate_
     * assigns.
     */
    public static void loginOut() {
        IYWLoginService loginService = mIMKit.getLoginService();
        loginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                Log_Cxwl.d("阿里百川即时通讯，登出成功！");
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int errCode, String description) {
                // A failed logout is only logged; no state changes.
                Log_Cxwl.d("阿里百川即时通讯，登出失败！");
            }
        });
    }
}

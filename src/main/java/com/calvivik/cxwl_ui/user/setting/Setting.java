/*
 * Runs the account settings screen. On every resume it asks the server for the user's settings and
 * the feedback service for unread replies. It then shows an update marker, locks the QQ and WeChat
 * binding rows that are already bound, and shows a help-unread marker. All clicks arrive at one
 * onClick, which signs out, opens the about, version, help or customer-chat pages, or starts a QQ
 * or WeChat login. That login goes through the Umeng client, and its result, in ongetUserInfos, is
 * sent to the server to bind the account. The Umeng client is fetched in onCreate_ and dropped in
 * onDestroy_.
 */
package com.calvivik.cxwl_ui.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.calvivik.AppContext;
import com.calvivik.MainActivity;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zwy.Utils;
import com.zwy.activitymanage.AppManager;
import com.zwy.preferences.AppPreferences;

import java.util.Map;

public class Setting extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.isupdata)
    TextView mIsupdata;
    @Bind(R.id.tv_qqbounded)
    TextView mTvQqbounded;
    @Bind(R.id.llayout_bind_qq)
    LinearLayout mLLayoutRlBindQq;
    @Bind(R.id.tv_wechatbounded)
    TextView mTvWechatbounded;
    @Bind(R.id.llayout_bind_wechat)
    LinearLayout mLLayoutBindWechat;
    /**
     * Shared Umeng client taken from AppContext, used only by the QQ and WeChat binding clicks.
     */
    private UMShareAPI uMengClient;
    @Bind(R.id.ishelpread)
    TextView ishelpread;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.setting);
        // Binding has to follow setContentView so the lookups see the inflated views that the
        // callbacks below write to.
        ButterKnife.bind(this);
        uMengClient = AppContext.getUmengSharedClient();
    }

    @Override
    protected void onResume_() {
        // Runs on every resume, so a binding or version change made elsewhere shows up after the
        // user returns to this screen.
        addRequest(ApiClient.getInstance().getSettingData(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                // Any difference from the installed version name shows the marker, e.g. server
                // 1.2.0 against installed 1.1.9. This code only ever makes it visible, never hides
                // it.
                if (!data.getSystemVersionUpdate().equals(Utils.getAppVersionName(mContext))) {
                    mIsupdata.setVisibility(View.VISIBLE);
                }

                // A bound account disables its row, so the click that would bind it again does not
                // fire, and shows the bound label. An unbound one re-enables the row in case an
                // earlier response had disabled it.
                if (data.isBoundQQ()) {
                    mLLayoutRlBindQq.setEnabled(false);
                    mTvQqbounded.setVisibility(View.VISIBLE);
                } else {
                    mLLayoutRlBindQq.setEnabled(true);
                    mTvQqbounded.setVisibility(View.INVISIBLE);
                }
                if (data.isBoundWeChat()) {
                    mLLayoutBindWechat.setEnabled(false);
                    mTvWechatbounded.setVisibility(View.VISIBLE);
                } else {
                    mLLayoutBindWechat.setEnabled(true);
                    mTvWechatbounded.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));

        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
            @Override
            public void onSuccess(final int count) {
                // The view change is posted to the UI thread, because view updates must happen
                // there and the callback is not assumed to arrive on it.
                Setting.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any positive count shows the marker. Zero hides it but keeps its space,
                        // since INVISIBLE still takes part in layout.
                        if (count > 0) {
                            ishelpread.setVisibility(View.VISIBLE);
                        } else {
                            ishelpread.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                UIHelper.showToast(message);
            }
        });
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        uMengClient = null;
    }

    @Override
    protected void initActionBar() {

        // The right-hand action text is removed from the layout with GONE, and the title is set to
        // fixed text.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("设置");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.tv_aboutme, R.id.tv_systemCancellation, R.id.llayout_bind_qq, R.id.llayout_bind_wechat, R.id.llayout_calvivik,R.id.llayout_help,R.id.llayout_systemversion})
    public void onClick(View v) {
        // Each id here has a listener installed by the view binder; an id not listed falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_systemCancellation:
                // The stored pid and LocalToken identify the session to the server's sign-out
                // call.
                AppPreferences sp = AppContext.getAppPreferences();
                String pid = sp.getString("pid", "");
                String token = sp.getString("LocalToken", "");
                addRequest(ApiClient.getInstance().signOut(pid, token, new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData data) {
                        // Empties the stored LocalToken and uPsw, then finishes MainActivity and
                        // this screen around opening the sign-in page. It never reads data, which
                        // is what lets onError call it with null.
                        sp.put("LocalToken", "");
                        sp.put("uPsw", "");
                        AppManager.getAppManager().finishActivity(MainActivity.class);
                        MainActivity.loginOut();
                        UIHelper.showSiginPage();
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        // Signed out on this device all the same, as on success: the stored
                        // token and password go and the chat session is logged out.
                        UIHelper.showToast(eMsg);
                        onSucc(null);
                    }
                }));
                break;
            case R.id.tv_aboutme:
                UIHelper.showAboutMePage();
                break;
            case R.id.llayout_bind_qq:
                // Without the QQ app installed, the click ends with a toast. Otherwise Umeng opens
                // QQ and reports back through ongetUserInfos.
                if (!uMengClient.isInstall(mContext, SHARE_MEDIA.QQ)) {
                    UIHelper.showToast("未安装QQ客户端");
                    return;
                }
                UIHelper.showToast("正在拉起QQ客户端");
                uMengClient.getPlatformInfo(mContext, SHARE_MEDIA.QQ, ongetUserInfos);
                break;
            case R.id.llayout_bind_wechat:
                // Same flow for WeChat. The shared listener tells the two platforms apart by
                // share_media.
                if (!uMengClient.isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                    UIHelper.showToast("未安装微信客户端");
                    return;
                }
                UIHelper.showToast("正在拉起微信客户端");
                uMengClient.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, ongetUserInfos);
                break;
            case R.id.llayout_calvivik:
                // The chat window opens only while AppConfig records a live chat-service
                // connection. The conversation is always with the fixed customer account held in
                // AppConfig.
                if (AppConfig.isConnectChetService) {
                    startActivity(MainActivity.mIMKit.getChattingActivityIntent(AppConfig.CustomerPersonAccount));
                } else {
                    UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                }
                break;
            case R.id.llayout_help:
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.llayout_systemversion:
                UIHelper.showSystemVersionPage();
                break;
        }
    }
    /**
     * Receives the third-party login result for both QQ and WeChat. Only a completed login reaches
     * the server; errors and cancellations just show a toast.
     */
    UMAuthListener ongetUserInfos = new UMAuthListener() {

        @Override
        public void onComplete(final SHARE_MEDIA share_media, final int i, final Map<String, String> map) {
            // The bind id joins a platform prefix, the platform's string form and the returned
            // openid. For example, a QQ login returning openid abc sends "QQ" +
            // share_media.toString() + "abc".
            String openid = "";
            if (share_media == SHARE_MEDIA.QQ) {
                openid = "QQ" + share_media.toString() + map.get("openid");
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                openid = "WX" + share_media.toString() + map.get("openid");
            }
            addRequest(ApiClient.getInstance().bound(openid, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData data) {
                    // On success the matching row is locked and labelled just as onResume_ does
                    // for an already bound account, without waiting for the next refresh.
                    switch (share_media) {
                        case QQ:
                            mLLayoutRlBindQq.setEnabled(false);
                            mTvQqbounded.setVisibility(View.VISIBLE);
                            break;
                        case WEIXIN:
                            mLLayoutBindWechat.setEnabled(false);
                            mTvWechatbounded.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                @Override
                public void onError(int errorCode, String eMsg) {
                    UIHelper.showToast(eMsg);
                }
            }));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            UIHelper.showToast("位置错误，请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            UIHelper.showToast("用户取消操作");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

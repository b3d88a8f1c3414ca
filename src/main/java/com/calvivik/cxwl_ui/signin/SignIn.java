/*
 * Runs the account sign-in screen: it inflates and binds the layout, refills saved credentials on
 * resume, and dispatches taps from onClick. Password sign-in goes from a commit tap to the input
 * check, then checkPermission, then mPermissionListener, then startLogin and ApiClient.signin. The
 * commit button stays disabled until the permission step or the request finishes. Third-party
 * sign-in goes from getPerm to the Umeng client's getPlatformInfo, then to
 * onGetPlatformInfoListener, which builds a prefixed openid and calls ApiClient.otherSignin. A
 * successful sign-in by either path opens the main page and finishes this activity.
 */
package com.calvivik.cxwl_ui.signin;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.permissionchecker.PermissionListener;
import com.zwy.permissionchecker.TedPermission;
import com.zwy.preferences.AppPreferences;
import com.zwy.utils.ActivityUtils;
import com.zwy.utils.AppUtils;
import com.zwy.views.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.Map;

public class SignIn extends BaseActivity {

    private static final String TAG = "SignIn.class";
    @Bind(R.id.tv_login_version)
    TextView mTvLoginVersion;
    @Bind(R.id.et_login_phonenumber)
    ClearEditText mEtLoginPhonenumber;
    @Bind(R.id.et_login_password)
    ClearEditText mEtLoginPassword;
    @Bind(R.id.tv_login_forgotpassword)
    TextView mTvLoginForgotpassword;
    @Bind(R.id.tv_login_goregister)
    TextView mTvLoginGoregister;
    @Bind(R.id.bt_login_commit)
    Button mBtLoginCommit;
    @Bind(R.id.img_login_loginwithwechat)
    ImageView mImgLoginLoginwithwechat;
    @Bind(R.id.img_login_loginwithqq)
    ImageView mImgLoginLoginwithqq;
    /**
     * Shared by every password sign-in attempt. A grant continues to the network call, while a
     * denial only re-enables the commit button that onClick disabled, so the user can retry.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Log_Cxwl.d("权限获取成功");
            startLogin();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Log_Cxwl.d("Denied:" + deniedPermissions);
            mBtLoginCommit.setEnabled(true);
        }
    };

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // Binding must follow setContentView, because the binder looks up each field's id in the
        // newly inflated layout and fails on any id that is missing.
        setContentView(R.layout.sigin);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume_() {
        // Runs on every resume, so typed text is overwritten whenever a stored value is non-empty;
        // empty stored values leave the fields as they are. A successful sign-in saves the phone
        // number under uName and an empty string under uPsw, so after that only the phone field is
        // refilled.
        AppPreferences appPreferences = AppContext.getAppPreferences();
        String userName = appPreferences.getString("uName", "");
        String password = appPreferences.getString("uPsw", "");
        if (!TextUtils.isEmpty(userName)) {
            mEtLoginPhonenumber.setText(userName);
        }
        if (!TextUtils.isEmpty(password)) {
            mEtLoginPassword.setText(password);
        }
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        // Releases the listener field, then asks ActivityUtils to clear input-method references to
        // this context before requesting a garbage collection.
        mPermissionListener = null;
        ActivityUtils.fixInputMethodManagerLeak(mContext);
        System.gc();
    }

    @Override
    protected void initActionBar() {
        // Reads a field bound in onCreate_, so it relies on binding having run before
        // initActionBar is called.
        mTvLoginVersion.setText("Version:" + AppUtils.getAppVersionName(mContext));
    }

    @OnClick({R.id.tv_login_forgotpassword, R.id.tv_login_goregister, R.id.bt_login_commit, R.id.img_login_loginwithwechat, R.id.img_login_loginwithqq})
    public void onClick(View v) {
        // Only the ids listed in @OnClick reach this switch; each case opens a page or starts a
        // sign-in path.
        switch (v.getId()) {
            case R.id.tv_login_forgotpassword:
                UIHelper.showForgetPswPage();
                break;

            case R.id.tv_login_goregister:
                UIHelper.showSignUpPage();
                break;

            case R.id.bt_login_commit:
                // The button is disabled only when both fields pass the input check, so an
                // incomplete form leaves it enabled and starts nothing. It is re-enabled by a
                // permission denial or by either result of the sign-in request.
                UserInputModel mInputModel = Utils.checkUserInputParams(mEtLoginPhonenumber, mEtLoginPassword);
                if (mInputModel.isNotEmpty()) {
                    checkPermission();
                    mBtLoginCommit.setEnabled(false);
                }
                break;
            case R.id.img_login_loginwithwechat:
                // Index 0 picks WeChat and index 1 picks QQ in getPerm's grant handler.
                getPerm(0);
                break;
            case R.id.img_login_loginwithqq:
                getPerm(1);
                break;
        }
    }

    /**
     * Asks for the same permission list as checkPermission but uses its own listener. On a grant
     * it launches the platform chosen by index, and any value other than 0 or 1 does nothing; on a
     * denial it only shows a toast. Third-party sign-in never touches the commit button.
     */
    private void getPerm(final int index) {
        new TedPermission(AppContext.getAppContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //获得权限成功
                        Log_Cxwl.d("权限获取成功");
                        if (index == 0) {
                            UIHelper.showToast("正在调起微信客户端，请稍后……");
                            AppContext.getUmengSharedClient().getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, onGetPlatformInfoListener);
                        } else if (index == 1) {
                            UIHelper.showToast("正在调起QQ客户端，请稍后……");
                            AppContext.getUmengSharedClient().getPlatformInfo(mContext, SHARE_MEDIA.QQ, onGetPlatformInfoListener);
                        }
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        UIHelper.showToast("请授权后再试");
                    }
                })
                .setDeniedMessage("您有未授予的权限，可能导致部分功能闪退，请点击\"设置\"授权相关权限")
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.GET_TASKS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .check();
    }

    /**
     * Uses the shared mPermissionListener, so on a grant the flow continues in startLogin.
     */
    private void checkPermission() {
        new TedPermission(AppContext.getAppContext())
                .setPermissionListener(mPermissionListener)
                .setDeniedMessage("您有未授予的权限，可能导致部分功能闪退，请点击\"设置\"授权相关权限")
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.GET_TASKS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .check();
    }

    private void startLogin() {
        // The fields are read again here rather than taken from the checked input model, so the
        // values sent are those present when permission is granted, not those present when commit
        // was tapped.
        String userName = mEtLoginPhonenumber.getText().toString();
        String password = mEtLoginPassword.getText().toString();
        // The request is passed to addRequest. Both callbacks re-enable the commit button, which
        // onClick disabled after starting the permission check.
        addRequest(ApiClient.getInstance().signin(userName, password, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                mBtLoginCommit.setEnabled(true);
                //登录成功
                AppPreferences appPreferences = AppContext.getAppPreferences();
                appPreferences.put("uName", mEtLoginPhonenumber.getText().toString());
                appPreferences.put("uPsw", "");
                UIHelper.showMainPage();
                finish();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                //登录失败
                UIHelper.showToast(eMsg);
                mBtLoginCommit.setEnabled(true);
            }
        }));
    }

    /***
     * 第三方回调
     */
    private UMAuthListener onGetPlatformInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                // A null platform or a missing openid skips sign-in without any message. A null
                // data map throws and lands in the catch below, which only logs.
                if (platform != null && data.get("openid") != null) {
                    // Builds the platform's string form plus the returned openid, then adds a
                    // prefix by platform. For QQ with openid "abc" the result is "QQ" + QQ's
                    // string form + "abc"; platforms other than QQ and WeChat get no prefix.
                    String openid = platform.toString() + data.get("openid").toString();
                    if (platform == SHARE_MEDIA.QQ) {
                        openid = "QQ" + openid;
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        openid = "WX" + openid;
                    }
                    // Copied into a final local so the anonymous callback can pass the prefixed
                    // openid on to the bound page.
                    final String finalOpenid = openid;
                    addRequest(ApiClient.getInstance().otherSignin(openid, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            UIHelper.showMainPage();
                            finish();
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            Log_Cxwl.e("第三方登录失败，errorCode:" + errorCode + ",msg:" + eMsg);
                            // Error code -666 opens the bound page with the full prefixed openid;
                            // every other code shows the server message as a toast.
                            if (errorCode == -666) {
                                UIHelper.showBoundPage(finalOpenid);
                            } else {
                                UIHelper.showToast(eMsg);
                            }
                        }
                    }));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "三方登录openId获取失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.showToast("授权失败，请稍后再试!");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.showToast("用户取消授权!");
        }
    };
}

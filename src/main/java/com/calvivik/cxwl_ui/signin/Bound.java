/*
 * Activity that links a phone account to the openId passed in by the launching intent. onCreate_
 * sets the layout and injects the views through Bound$$ViewBinder. The send button asks the server
 * for an SMS code. The commit button checks the number, code and password locally, then sends them
 * together with openId. On success it closes SignIn and this activity and shows the main page;
 * every failure only shows a toast.
 */
package com.calvivik.cxwl_ui.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.calvivik.cxwl_tools.TimerButton;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.activitymanage.AppManager;
import com.zwy.views.edittext.ClearEditText;

public class Bound extends BaseActivity {
    /**
     * Starts as "" but onCreate_ replaces it with the intent extra, which is null when the intent
     * has no "openId".
     */
    private String openId = "";
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.et_number_bind)
    ClearEditText mEtNumberBind;
    @Bind(R.id.et_code_bind)
    ClearEditText mEtCodeBind;
    @Bind(R.id.bt_send_bind)
    TimerButton mBtSendBind;
    @Bind(R.id.et_psw1_bind)
    ClearEditText mEtPsw1Bind;
    @Bind(R.id.bt_commit_bind)
    Button mBtCommitBind;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.bound);
        // Must follow setContentView, because the binder looks the ids up in the layout that call
        // has just inflated.
        ButterKnife.bind(this);
        openId = getIntent().getStringExtra("openId");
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

    @Override
    protected void initActionBar() {
        // Sets the action bar title and hides the more text, which this screen does not use.
        mActionbarTvTitle.setText("绑定账号");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.bt_send_bind, R.id.bt_commit_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send_bind:
                sendMsgCode();
                break;
            case R.id.bt_commit_bind:
                bound();
                break;
            case R.id.actionbar_ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void bound() {
        // The fields are passed in this order, so params[0] is the number, params[1] the code and
        // params[2] the password.
        UserInputModel mInputModel = Utils.checkUserInputParams(mEtNumberBind, mEtCodeBind, mEtPsw1Bind);
        if (mInputModel.isNotEmpty()) {
            String[] params = mInputModel.getParams();
            String strength = Utils.checkPassword(params[2]);
            // The password passes only if Utils.checkPassword rates it "中" or "强" and it is longer
            // than 6 characters. For example, a 7-character password passes the length test, while
            // a 6-character one shows the pswerror toast.
            if ((strength.equals("中") || strength.equals("强")) && params[2].length() > 6) {
                if (Utils.isPassWordTrue(params[2])) {
                    // The request built by ApiClient is handed to addRequest, and its result comes
                    // back through one of the two callbacks below.
                    addRequest(ApiClient.getInstance().boundQQOrWeChat(openId, params[0], params[1], params[2], new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData response) {
                            UIHelper.showToast("绑定成功");
                            // SignIn is closed through AppManager before this activity finishes,
                            // so neither sign-in screen is left open beneath the main page.
                            AppManager.getAppManager().finishActivity(SignIn.class);
                            finish();
                            UIHelper.showMainPage();
                        }

                        @Override
                        public void onError(int errorCode, String emsg) {
                            UIHelper.showToast(emsg);
                        }
                    }));
                } else {
                    UIHelper.showToast("密码不符合规范");
                }
            } else {
                UIHelper.showToast(R.string.pswerror);
            }
        } else {
            UIHelper.showToast("不能有未填项");
        }
    }

    /**
     * 发送验证码
     */
    private void sendMsgCode() {
        // The raw text is read here and checked by Utils.checkMobileNumberValid before any request
        // is sent.
        String phoneNumber = mEtNumberBind.getText().toString();
        if (Utils.checkMobileNumberValid(phoneNumber)) {
            // Passes "0" as the first argument, while ForgetPsw passes "1" for its own code
            // request.
            addRequest(ApiClient.getInstance().sendMsgCode("0", phoneNumber, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData response) {
                    UIHelper.showToast("发送成功，请耐心等待");
                }

                @Override
                public void onError(int errorCode, String emsg) {
                    UIHelper.showToast(emsg);
                    // cancleTimer runs on both failure paths, the server error here and the
                    // invalid number below, but not on success.
                    mBtSendBind.cancleTimer();
                }
            }));
        } else {
            UIHelper.showToast("电话号码不合法，请重新输入");
            mBtSendBind.cancleTimer();
        }
    }
}

/*
 * Activity that resets a forgotten password by phone number and SMS code. onCreate_ sets the
 * layout and injects the views through ForgetPsw$$ViewBinder. The send button asks the server for
 * a code. The next button checks that all four fields are filled, that both password entries match
 * and that the password passes the strength and format checks, then sends the reset request. On
 * success it clears the saved "uPsw" preference and closes; every failure only shows a toast.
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

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.TimerButton;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.views.edittext.ClearEditText;

public class ForgetPsw extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.et_number_forgot)
    ClearEditText mEtNumberForgot;
    @Bind(R.id.et_psw1_forgot)
    ClearEditText mEtPsw1Forgot;
    @Bind(R.id.et_psw2_forgot)
    ClearEditText mEtPsw2Forgot;
    @Bind(R.id.et_code_forgot)
    ClearEditText mEtCodeForgot;
    @Bind(R.id.bt_send_forgot)
    TimerButton mBtSendForgot;
    @Bind(R.id.bt_next_forgot)
    Button mBtNextForgot;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.forgetpsw);
        // Must follow setContentView, so that the binder can find each id in the inflated layout.
        ButterKnife.bind(this);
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
        // Hides the unused more text and sets the title.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("重置密码");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.bt_send_forgot, R.id.bt_next_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.bt_send_forgot:
                sendMsgCode();
                break;
            case R.id.bt_next_forgot:
                resetpsw();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMsgCode() {
        String phoneNumber = mEtNumberForgot.getText().toString();
        if (Utils.checkMobileNumberValid(phoneNumber)) {
            // Passes "1" as the first argument, where Bound passes "0" for the same call.
            addRequest(ApiClient.getInstance().sendMsgCode("1", phoneNumber, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData response) {
                    UIHelper.showToast("发送成功，请耐心等待");
                }

                @Override
                public void onError(int errorCode, String emsg) {
                    UIHelper.showToast(emsg);
                    // The send button's cancleTimer runs on both the server-error path and the
                    // invalid-number path, but not on success.
                    mBtSendForgot.cancleTimer();
                }
            }));
        } else {
            UIHelper.showToast("电话号码不合法，请重新输入");
            mBtSendForgot.cancleTimer();
        }
    }

    private void resetpsw() {
        // Field order fixes the indexes: params[0] is the number, params[1] and params[2] the two
        // passwords, and params[3] the code.
        UserInputModel mInputModel = Utils.checkUserInputParams(mEtNumberForgot, mEtPsw1Forgot, mEtPsw2Forgot, mEtCodeForgot);
        if (mInputModel.isNotEmpty()) {
            String[] params = mInputModel.getParams();
            // The match is checked before the strength check, so two different entries always give
            // the mismatch toast, whatever their strength.
            if (params[1].equals(params[2])) {
                String strength = Utils.checkPassword(params[1]);
                // Requires a rating of "中" or "强" and a length above 6. For example, "abcdefg"
                // passes the length test at 7 characters but still needs the rating.
                if ((strength.equals("中") || strength.equals("强")) && params[1].length() > 6) {
                    if (Utils.isPassWordTrue(params[1])) {
                        // Only the first password entry is sent; params[2] served only for the
                        // equality check.
                        addRequest(ApiClient.getInstance().resetPsw(params[0], params[1], params[3], new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData response) {
                                UIHelper.showToast("密码重置成功，请使用新密码重新登录");
                                // Replaces the saved "uPsw" value with an empty string, so the old
                                // stored password is not kept after the reset.
                                AppContext.getAppPreferences().put("uPsw", "");
                                finish();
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
                UIHelper.showToast("两次密码输入不一致");
            }

        } else {
            UIHelper.showToast("不能有未填项");
        }
    }
}

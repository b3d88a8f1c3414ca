/*
 * Shows the user's wallet. Each time the screen resumes, it requests the balance, fills in the
 * amount, the token count and any bound Alipay account, and enables or disables the clickable rows
 * to match the result. Clicks are routed by view id to the details page, the token list, the
 * Alipay binding dialog or the cash-out page. The balance kept in maxPrice gates cash-out and is
 * handed to that page. The account label's text doubles as the marker of whether an account is
 * bound.
 */
package com.calvivik.cxwl_ui.user.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;

/**
 * 我的钱包
 *
 */
public class MyWallet extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.tv_money_balance)
    TextView mTvMoneyBalance;
    @Bind(R.id.rl_balance_details)
    RelativeLayout mRlBalanceDetails;
    @Bind(R.id.tv_token_count)
    TextView mTvTokenCount;
    @Bind(R.id.rl_lingpai)
    RelativeLayout mRlLingpai;
    @Bind(R.id.tv_add_alipay)
    TextView mTvAddAlipay;
    @Bind(R.id.rl_alipay_count)
    RelativeLayout mRlAlipayCount;
    @Bind(R.id.bt_commit)
    Button mBtCommit;

    /**
     * Starts at zero, so cash-out is refused until a balance load succeeds.
     */
    private Double maxPrice = 0D;
    /**
     * Set by the dialog's confirm and cancel callbacks and read in onGetInput to decide whether
     * the binding request is sent.
     */
    boolean isGetAlipayCount = false;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mywallet);
        // Must follow setContentView, since binding looks the views up in the layout that was just
        // set.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume_() {
        // Runs on every resume rather than once, so returning from the cash-out or details page
        // shows a fresh balance.
        addRequest(ApiClient.getInstance().getBalance(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                maxPrice = responseData.getAmount();
                // The Double is concatenated as is, e.g. an amount of 12.5 shows as "12.5元".
                mTvMoneyBalance.setText(maxPrice + "元");
                mTvTokenCount.setText(responseData.getTokenCount() + "枚");
                // A load that failed earlier disabled the three rows; this one enables them again.
                mRlBalanceDetails.setEnabled(true);
                mRlAlipayCount.setEnabled(true);
                mRlLingpai.setEnabled(true);
                // A non-empty account means one is already bound: the label shows it and the
                // Alipay row is disabled so it cannot be opened again; an empty account leaves the
                // label and row as they were.
                if (!TextUtils.isEmpty(responseData.getAccount())) {
                    mTvAddAlipay.setTextColor(getResources().getColor(R.color.hiteTextColor));
                    mTvAddAlipay.setText(responseData.getAccount());
                    mRlAlipayCount.setEnabled(false);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
                // Blocks the rows after a failed load; maxPrice keeps whatever value it last had.
                mRlBalanceDetails.setEnabled(false);
                mRlAlipayCount.setEnabled(false);
                mRlLingpai.setEnabled(false);
            }
        }));
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("我的钱包");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.rl_balance_details, R.id.rl_lingpai, R.id.rl_alipay_count, R.id.bt_commit})
    public void onClick(View view) {
        // One handler serves all five clickable views and picks the action by id.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.rl_balance_details:
                UIHelper.showWalletDetailsPage();
                break;
            case R.id.rl_lingpai:
                UIHelper.showMyOfferedTokenListPage();
                break;
            case R.id.rl_alipay_count:
                bounPayment();
                break;
            case R.id.bt_commit:
                // Exact comparison with zero: only a balance of exactly 0 is refused here.
                if (maxPrice.doubleValue() == 0D) {
                    UIHelper.showToast("您的可用余额不足本次提现操作!");
                    return;
                }
                // The label reads "添加" until an account is bound; it then shows the account or the
                // entered name, so this text check is the bound-account test.
                if (mTvAddAlipay.getText().toString().trim().equals("添加")) {
                    UIHelper.showToast("请先添加提现方式");
                    return;
                }
                // Hands the full balance to the cash-out page.
                UIHelper.showPriceCashPage(maxPrice);
                break;
        }
    }

    /**
     * 绑定支付宝账号
     */
    private void bounPayment() {
        DialogUIUtils.showAlert(mContext, "绑定支付宝", "目前仅支持的提现方式为支付宝，请填写您的支付宝账号", "错误的支付宝账号将导致您提现失败", "真实姓名", "确定", "取消", true, true, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                // onGetInput acts only when the most recent button callback was the confirm one.
                isGetAlipayCount = true;
            }

            @Override
            public void onNegative() {
                isGetAlipayCount = false;
            }

            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {

                if (isGetAlipayCount) {
                    String number = null;
                    String name = null;
                    try {
                        // If either input is null, toString throws and the catch shows a toast;
                        // number or name then stays null, and the emptiness check below reports
                        // failure.
                        number = input1.toString().trim();
                        name = input2.toString().trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHelper.showToast("输入有误，请重新输入");
                    }

                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name)) {
                        // A final copy, so the asynchronous callback can still read the name after
                        // bounPayment has returned.
                        final String finalName = name;
                        addRequest(ApiClient.getInstance().boundPayment(number, name, "0", new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                UIHelper.showToast("绑定成功");
                                mTvAddAlipay.setTextColor(getResources().getColor(R.color.hiteTextColor));
                                // The label shows the entered real name, not the account number;
                                // either way it no longer reads "添加", so cash-out is allowed.
                                mTvAddAlipay.setText(finalName);
                                mRlAlipayCount.setEnabled(false);
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                    } else {
                        // Reached when either field is empty after trimming, including after an
                        // input error.
                        UIHelper.showToast("绑定失败");
                    }
                }
            }
        }).show();
    }
}

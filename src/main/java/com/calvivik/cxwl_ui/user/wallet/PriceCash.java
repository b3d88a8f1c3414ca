/*
 * Lets the user cash out part of the wallet balance to Alipay. The limit arrives as the "price"
 * intent extra in onCreate_. A text watcher keeps the typed amount no larger than that limit. The
 * commit click checks that the amount is a whole number of at least one before sending the
 * cash-out request. On success a dialog reports it and either button closes the screen; on error
 * the server's message is shown as a toast.
 */
package com.calvivik.cxwl_ui.user.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.views.edittext.ClearEditText;

/**
 * 支付宝提现
 *
 */
public class PriceCash extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.tv_amount)
    ClearEditText mTvAmount;
    @Bind(R.id.bt_commit)
    Button mBtCommit;
    /**
     * Upper limit for the amount, taken from the intent; it is -1 when the extra is absent.
     */
    private Double lastAmount;


    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.pricecash);
        ButterKnife.bind(this);

        // The default of -1 marks a missing extra, which the next check treats as invalid.
        lastAmount = getIntent().getDoubleExtra("price", -1D);

        if (lastAmount.doubleValue() < 0D) {
            UIHelper.showToast("非法操作！");
            finish();
        }

        mTvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field does not reset it to "0".
                if (s.length() > 0) {
                    try {
                        // Integer.valueOf accepts only whole numbers, so "12.5" throws and lands
                        // in the catch. The comparison is done as a double: with a limit of 30.8,
                        // typing "31" gives 31 > 30.8 and the text becomes "30".
                        if (Integer.valueOf(s.toString()) > lastAmount) {
                            // clamp to the whole-yuan balance so the text stays parseable as an integer
                            mTvAmount.setText(lastAmount.intValue() + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // setText re-enters this watcher, and "0" passes the check for any
                        // non-negative limit, so the reset does not loop; the same holds for the
                        // truncated limit set above.
                        mTvAmount.setText("0");
                        UIHelper.showToast("输入有误，请重新输入");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("提现");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.bt_commit:
                String amount = mTvAmount.getText().toString();
                try {
                    // Empty or decimal text throws NumberFormatException and shows the input
                    // error, while "0" shows the one-yuan minimum message.
                    if (Integer.valueOf(amount) < 1) {
                        UIHelper.showToast("提现金额不能小于一元");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    UIHelper.showToast("输入有误，请重新输入");
                    return;
                }
                // The amount is sent as the typed string, not as the parsed number.
                addRequest(ApiClient.getInstance().PriceCash(amount, "0", new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {

                        // Both buttons close this screen and return to the wallet, whose onResume_
                        // then reloads the balance.
                        showAlertDialog("提示", "提现已成功，正在受理!受理状态可在钱包明细查看。", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            @Override
                            public void onNegative() {
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);

                    }
                }));
                break;
        }
    }
}

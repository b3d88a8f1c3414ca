/*
 * Shows the user's trade summary screen with four groups of rows: bought services, sold services,
 * sent work and received work. Each group has an all-items row and rows showing a per-status
 * count. onCreate_ inflates the layout and binds the views, then onResume_ asks the server for all
 * counts in one request and writes them into the count text views. onClick opens the list page
 * matching the tapped row. Counts are fetched again on every resume.
 */
package com.calvivik.cxwl_ui.user.mybill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 我的交易
 */
public class MyBillMain extends BaseActivity {
    /**
     * The fields are package-private because the generated binder assigns them directly. Making
     * them private would stop it compiling.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    /**
     * Group header texts are bound here but never written by this class.
     */
    @Bind(R.id.myall)
    TextView mMyall;
    @Bind(R.id.lt_mylist_myBuyService)
    LinearLayout mLtMylistMyBuyService;
    /**
     * Count text views hold the number for the row layout bound just after each one.
     */
    @Bind(R.id.tv_mylist_myBuyService_tobesure)
    TextView mTvMylistMyBuyServiceTobesure;
    @Bind(R.id.lt_mylist_myBuyService_tobesure)
    LinearLayout mLtMylistMyBuyServiceTobesure;
    @Bind(R.id.tv_mylist_myBuyService_tobecomm)
    TextView mTvMylistMyBuyServiceTobecomm;
    @Bind(R.id.lt_mylist_myBuyService_tobecomm)
    LinearLayout mLtMylistMyBuyServiceTobecomm;
    @Bind(R.id.myall_out)
    TextView mMyallOut;
    @Bind(R.id.lt_mylist_myBuyOutService)
    LinearLayout mLtMylistMyBuyOutService;
    @Bind(R.id.tv_mylist_myBuyOutService_tobetrans)
    TextView mTvMylistMyBuyOutServiceTobetrans;
    @Bind(R.id.lt_mylist_myBuyOutService_tobetrans)
    LinearLayout mLtMylistMyBuyOutServiceTobetrans;
    @Bind(R.id.tv_mylist_myBuyOutService_tobecomm)
    TextView mTvMylistMyBuyOutServiceTobecomm;
    @Bind(R.id.lt_mylist_myBuyOutService_tobecomm)
    LinearLayout mLtMylistMyBuyOutServiceTobecomm;
    @Bind(R.id.myall_send)
    TextView mMyallSend;
    @Bind(R.id.lt_mylist_mysendwork)
    LinearLayout mLtMylistMysendwork;
    @Bind(R.id.tv_mylist_mysendwork_tobeadmitted)
    TextView mTvMylistMysendworkTobeadmitted;
    @Bind(R.id.lt_mylist_mysendwork_tobeadmitted)
    LinearLayout mLtMylistMysendworkTobeadmitted;
    @Bind(R.id.tv_mylist_mysendwork_tobesure)
    TextView mTvMylistMysendworkTobesure;
    @Bind(R.id.lt_mylist_mysendwork_tobesure)
    LinearLayout mLtMylistMysendworkTobesure;
    @Bind(R.id.tv_mylist_mysendwork_tobecomm)
    TextView mTvMylistMysendworkTobecomm;
    @Bind(R.id.lt_mylist_mysendwork_tobecomm)
    LinearLayout mLtMylistMysendworkTobecomm;
    @Bind(R.id.myall_get)
    TextView mMyallGet;
    @Bind(R.id.lt_mylist_mygetwork)
    LinearLayout mLtMylistMygetwork;
    @Bind(R.id.tv_mylist_mygetwork_alreaySign)
    TextView mTvMylistMygetworkAlreaySign;
    @Bind(R.id.lt_mylist_mygetwork_alreaySign)
    LinearLayout mLtMylistMygetworkAlreaySign;
    @Bind(R.id.tv_mylist_mygetwork_alreaySignIn)
    TextView mTvMylistMygetworkAlreaySignIn;
    @Bind(R.id.lt_mylist_mygetwork_alreaySignIn)
    LinearLayout mLtMylistMygetworkAlreaySignIn;
    @Bind(R.id.tv_mylist_mygetwork_tobecomm)
    TextView mTvMylistMygetworkTobecomm;
    @Bind(R.id.lt_mylist_mygetwork_tobecomm)
    LinearLayout mLtMylistMygetworkTobecomm;


    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks up every view id in
        // it and throws on any missing one.
        setContentView(R.layout.mybillmain);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume_() {
        // Fires on every resume, so a count changed on a list page opened from here is reloaded
        // when the user comes back.
        addRequest(ApiClient.getInstance().getMyBillListMainCount(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // All ten counts come from one WorkInfoDTO. Each is turned into text with
                // String.valueOf, so a count of 3 shows as "3".
                WorkInfoDTO count = responseData.getWorkInfoDTO();
                // The sent-work rows use the admitted, confirmed and evaluate counts, which have
                // no prefix.
                mTvMylistMysendworkTobeadmitted.setText(String.valueOf(count.getAdmittedCount()));
                mTvMylistMysendworkTobesure.setText(String.valueOf(count.getConfirmedCount()));
                mTvMylistMysendworkTobecomm.setText(String.valueOf(count.getEvaluateCount()));

                // The sold-service rows take the sold-prefixed counts, here and on the
                // to-be-commented row further down.
                mTvMylistMyBuyOutServiceTobetrans.setText(String.valueOf(count.getSoldConfirmedCount()));
                
                mTvMylistMygetworkTobecomm.setText(String.valueOf(count.getApplyEvaluateCount()));
                // In the received-work group, the sign row shows the sign-up count and the sign-in
                // row shows the recorded count.
                mTvMylistMygetworkAlreaySign.setText(String.valueOf(count.getSignUpCount()));
                mTvMylistMygetworkAlreaySignIn.setText(String.valueOf(count.getRecordedCount()));

                mTvMylistMyBuyOutServiceTobecomm.setText(String.valueOf(count.getSoldEvaluateCount()));

                // The bought-service rows take the buy-prefixed counts.
                mTvMylistMyBuyServiceTobesure.setText(String.valueOf(count.getBuyConfirmedCount()));
                mTvMylistMyBuyServiceTobecomm.setText(String.valueOf(count.getBuyEvaluateCount()));
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // Only the message is shown and the error code is ignored. Counts shown earlier
                // stay on screen, since nothing clears them.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * The stop and destroy hooks do nothing for this screen.
     */
    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        // Both action bar fields come from binding, so this setup depends on bind having already
        // run.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("我的交易");

    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * This id list matches the fifteen listeners wired in the binder, and each id reaches the
     * switch below.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.lt_mylist_myBuyService, R.id.lt_mylist_myBuyService_tobesure,
            R.id.lt_mylist_myBuyService_tobecomm, R.id.lt_mylist_myBuyOutService, R.id.lt_mylist_myBuyOutService_tobetrans,
            R.id.lt_mylist_myBuyOutService_tobecomm, R.id.lt_mylist_mysendwork, R.id.lt_mylist_mysendwork_tobeadmitted,
            R.id.lt_mylist_mysendwork_tobesure, R.id.lt_mylist_mysendwork_tobecomm, R.id.lt_mylist_mygetwork,
            R.id.lt_mylist_mygetwork_alreaySign, R.id.lt_mylist_mygetwork_alreaySignIn, R.id.lt_mylist_mygetwork_tobecomm})
    public void onClick(View view) {
        // An id not listed in any case falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                // Back closes this activity instead of opening a page.
                finish();
                break;
            case R.id.lt_mylist_myBuyService:
                // Each group's all-items row opens that group's unfiltered list through UIHelper.
                UIHelper.showMyBuyService_All();
                break;
            case R.id.lt_mylist_myBuyService_tobesure:
                UIHelper.showMyBuyService_ToBeSure();
                break;
            case R.id.lt_mylist_myBuyService_tobecomm:
                UIHelper.showMyBuyService_ToBeComm();
                break;
            case R.id.lt_mylist_myBuyOutService:
                UIHelper.showMySellOutAllServicePage();
                break;
            case R.id.lt_mylist_myBuyOutService_tobetrans:
                //待成交
                UIHelper.showMySellOutService_ToBeTransationPage();
                break;
            case R.id.lt_mylist_myBuyOutService_tobecomm:
                UIHelper.showMySellOutService_ToBeComm();
                break;
            case R.id.lt_mylist_mysendwork:
                UIHelper.showMySendAllWorkPage();
                break;
            case R.id.lt_mylist_mysendwork_tobeadmitted:
                UIHelper.showMySendWork_ToBeAdmittedPage();
                break;
            case R.id.lt_mylist_mysendwork_tobesure:
                UIHelper.showMySendWork_ToBeSure();
                break;
            case R.id.lt_mylist_mysendwork_tobecomm:
                UIHelper.showMySendWork_ToBeComm();
                break;
            case R.id.lt_mylist_mygetwork:
                UIHelper.showMyGetWork_AllPage();
                break;
            case R.id.lt_mylist_mygetwork_alreaySign:
                // The sign row opens the AleadySignin page and the sign-in row opens the
                // AleadyEmployment page, so the page names do not follow the row ids.
                UIHelper.showMyGetWork_AleadySigninPage();
                break;
            case R.id.lt_mylist_mygetwork_alreaySignIn:
                UIHelper.showMyGetWork_AleadyEmploymentPage();
                break;
            case R.id.lt_mylist_mygetwork_tobecomm:
                UIHelper.showMyGetWorkToBeCommPage();
                break;
        }
    }
}

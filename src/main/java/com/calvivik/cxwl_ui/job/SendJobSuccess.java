/*
 * Shows the screen that follows a job posting. It reads the posted job's workPid from the
 * launching Intent and hands it to either the token purchase page or the job details page.
 */
package com.calvivik.cxwl_ui.job;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 发布工作成功页：可为该工作购买令牌（BuyJobTokenView，支付成功后由支付页关闭本页），或查看工作详情。
 */
public class SendJobSuccess extends BaseActivity implements View.OnClickListener {
    private String workPid;
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.sendjobsuccess);
        // getStringExtra gives null when the launcher sets no "workPid" extra, and the value is
        // passed unchanged to both follow-up pages.
        workPid = getIntent().getStringExtra("workPid");
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(this);
        findViewById(R.id.bt_sendjob_buytoken).setOnClickListener(this);
        findViewById(R.id.bt_sendjob_details).setOnClickListener(this);
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("发布成功");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            // This screen stays open after the purchase page opens, so returning lands back here;
            // only the details button below finishes it.
            case R.id.bt_sendjob_buytoken:
                UIHelper.showBuyJobTokenPage(workPid);
                break;
            case R.id.bt_sendjob_details:
                UIHelper.showJobDetailsPage(workPid);
                finish();
                break;
        }
    }
}

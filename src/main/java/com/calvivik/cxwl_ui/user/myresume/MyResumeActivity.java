/*
 * Shows a menu of three resume sections and opens each section's page through UIHelper when its
 * entry is tapped, or closes on back. The ButterKnife binding in onCreate_ supplies the fields and
 * the click routing, and the class keeps no other state.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_tools.UIHelper;

public class MyResumeActivity extends BaseActivity {



    @Bind(R.id.tv_basicinformation)
    TextView myBasicInformation;
    @Bind(R.id.tv_friendimpression)
    TextView myFriendImpression;
    @Bind(R.id.tv_agoworkevaluate)
    TextView myAgoWorkEvaluate;
    @Bind(R.id.actionbar_tv_more)
    TextView myTvMore;
    @Bind(R.id.actionbar_tv_title)
    TextView myTvTitle;

    @Override
    protected void onCreate_(Bundle instance) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_myresume);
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
        // Sets the page title and hides the right-hand action-bar text.
        myTvTitle.setText("基本信息");
        myTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }
    /**
     * Each entry opens its page with a null argument; back finishes the activity.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.tv_basicinformation, R.id.tv_friendimpression, R.id.tv_agoworkevaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_basicinformation:
                UIHelper.showBasicInformation(null);
                break;
            case R.id.tv_friendimpression:
                UIHelper.showFriendImpression(null);
                break;
            case R.id.tv_agoworkevaluate:
                UIHelper.showAgoWorkValuate(null);
                break;

            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }
}

/*
 * Lets the user choose a work address. onCreate_ registers with EventBus and starts a location
 * request. The sticky location event fills the location label, and the address box too if that is
 * still empty. Confirming returns the trimmed text to the caller. Location events of other types
 * are ignored, and unregistering in onDestroy_ ends delivery.
 */
package com.calvivik.cxwl_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.EventBus_Location_ResponseData;
import com.calvivik.cxwl_tools.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择工作地址：定位得到的当前地址填入可编辑的输入框，确定后以结果码 8、extra "content" 返回。
 */
public class BaiDuMapCitySelctor extends BaseActivity implements View.OnClickListener {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView mTvMapLocation;
    private EditText mEtMapAddress;
    /** 定位得到的地址 */
    private String locationAddress;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.baidumapcityselctor);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        mTvMapLocation = (TextView) findViewById(R.id.tv_map_location);
        mEtMapAddress = (EditText) findViewById(R.id.et_map_address);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(this);
        mActionbarTvMore.setOnClickListener(this);
        mTvMapLocation.setOnClickListener(this);
        // Registration must come before startLocation. The subscriber is sticky, so the most
        // recent event already posted is also delivered on registration, and it may come from an
        // earlier request of the same type.
        EventBus.getDefault().register(this);
        AppContext.startLocation(EventBus_Location_ResponseData.LocationType.CitySelectorGetLocation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLocation(EventBus_Location_ResponseData data) {
        BDLocation location = data.getBDLocation();
        if (data.getLocationType() != EventBus_Location_ResponseData.LocationType.CitySelectorGetLocation || location == null) {
            return;
        }
        locationAddress = location.getAddress().address;
        mTvMapLocation.setText(locationAddress);
        // Fills the box only when it is empty, so a later location fix never overwrites what the
        // user has typed.
        if (TextUtils.isEmpty(mEtMapAddress.getText().toString())) {
            mEtMapAddress.setText(locationAddress);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_map_location:     //使用当前位置
                // Copies the located address in on demand and replaces any typed text; before the
                // first fix, locationAddress is null and a tap does nothing.
                if (!TextUtils.isEmpty(locationAddress)) mEtMapAddress.setText(locationAddress);
                break;
            case R.id.actionbar_tv_more:
                String address = mEtMapAddress.getText().toString().trim();
                // Empty or whitespace-only input keeps the user on the screen with a prompt
                // instead of returning.
                if (TextUtils.isEmpty(address)) {
                    UIHelper.showToast("请输入工作地址");
                    return;
                }
                setResult(8, new Intent().putExtra("content", address));
                finish();
                break;
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("工作地址");
        mActionbarTvMore.setText("确定");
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
        // Pairs with the register call in onCreate_; without it, EventBus would keep a reference
        // to the finished activity and keep calling onLocation.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Receives the WeChat payment result. onCreate and onNewIntent pass the launching intent to the
 * WeChat API, which calls onResp with the response. onResp posts the response on the default
 * EventBus and closes the screen. If the API does not handle the intent in onCreate, the screen
 * closes at once.
 */
package com.calvivik.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果的回调页（微信客户端按 "<包名>.wxapi.WXPayEntryActivity" 启动）：
 * 把 BaseResp 发到 EventBus（PaymentSelectorView 订阅），然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appId 已在 PaymentSelectorView 发起支付时注册
        api = WXAPIFactory.createWXAPI(this, null, false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent() calls see the newest launch, not the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
        finish();
    }
}

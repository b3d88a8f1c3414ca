// Stand-in for the WeChat SDK (not available): a billing stand-in for WeChat Pay. sendReq answers at once, unpaid by
// default, by starting the app's <package>.wxapi.WXPayEntryActivity with the answer in the extras; that activity
// hands its intent to handleIntent, which calls its onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {
    /** errCode every payment answers: -2 (user cancelled) unless a test changes it. */
    public static int payErrCode = -2;
    private static final String EXTRA_ERR_CODE = "wx_resp_errCode", EXTRA_ERR_STR = "wx_resp_errStr";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_ERR_CODE, payErrCode)
                        .putExtra(EXTRA_ERR_STR, payErrCode == 0 ? null : "未支付"));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}

// Stand-in for the WeChat SDK (not available): receiver of the WeChat client's answers (the app's wxapi activities).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}

// Stand-in for the WeChat SDK (not available): receiver of the WeChat client's answers (the app's wxapi activities).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /** Requests from WeChat to the app; the stand-in sends none. */
    default void onReq(BaseReq req) {
    }

    void onResp(BaseResp resp);
}

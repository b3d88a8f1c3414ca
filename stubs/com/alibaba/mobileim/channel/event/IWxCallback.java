// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): result callback of IM calls.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String description);
}

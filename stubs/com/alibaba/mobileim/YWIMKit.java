// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): the per-user kit (login service, chat page intent).
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWIMKit {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Login succeeds for a non-empty user id; logout always succeeds. Answers come on the main looper. */
    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(final YWLoginParam param, final IWxCallback callback) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (param != null && !TextUtils.isEmpty(param.getUserId())) callback.onSuccess();
                        else callback.onError(-1, "empty user id");
                    }
                });
            }

            @Override
            public void logout(final IWxCallback callback) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        };
    }

    /** Opens the stand-in chat page with that user. */
    public Intent getChattingActivityIntent(String otherUserId) {
        return new Intent(YWAPI.sContext, ChattingActivity.class)
                .putExtra(ChattingActivity.EXTRA_USER_ID, otherUserId);
    }
}

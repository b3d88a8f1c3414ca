// Stand-in for the Alibaba Baichuan Feedback SDK (not available): answer of the unread-reply count.
package com.alibaba.sdk.android.feedback.util;

public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String message);
}

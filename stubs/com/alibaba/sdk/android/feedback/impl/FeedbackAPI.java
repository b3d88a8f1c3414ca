// Stand-in for the Alibaba Baichuan Feedback SDK (not available): opens the stand-in feedback page; no replies ever arrive.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.FeedbackActivity;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

public final class FeedbackAPI {
    private static Context sContext;

    /** Called once from the Application: the feedback page is started on this context. */
    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
    }

    public static void openFeedbackActivity() {
        sContext.startActivity(new Intent(sContext, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }
}

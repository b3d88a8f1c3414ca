// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): entry point; keeps the app context and hands out kits.
package com.alibaba.mobileim;

import android.content.Context;

public final class YWAPI {
    static Context sContext;

    /** Called once from the Application: the kit's chat intents are built on this context. */
    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit();
    }
}

// Stand-in for the Umeng social SDK (not available): QQ/WeChat sign-in answers at once with a stand-in profile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /** The stand-in plays every platform's client, so it is always "installed". */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /**
     * Answers onComplete(platform, 2 = get-profile, profile) on the main looper. The profile holds the "openid" the
     * app reads, from the system property calvivik.umeng.openid (default "standin-openid-0001").
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", System.getProperty("calvivik.umeng.openid", "standin-openid-0001"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 2, data);
            }
        });
    }

    /** Nothing to finish: the stand-in answers without other activities. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Extends Toast so that showing it can also play the default notification sound. The static
 * makeText forwards to UIHelper.makeText, which builds and returns the instance.
 */
package com.calvivik.cxwl_tools;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/**
 * 显示在屏幕顶部的提示条（由 UIHelper.makeText 构造），isSound 为 true 时显示的同时播放通知提示音。
 */
public class NewDataToast extends Toast {
    private final boolean mIsSound;
    private final Context mContext;

    public NewDataToast(Context context, boolean isSound) {
        super(context);
        mContext = context;
        mIsSound = isSound;
    }

    public static NewDataToast makeText(Context context, CharSequence text, boolean isSound) {
        return UIHelper.makeText(context, text, isSound);
    }

    @Override
    public void show() {
        if (mIsSound) {
            // getRingtone can return null when no sound resolves, so the check keeps show() from
            // failing, and the toast still appears silently.
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) ringtone.play();
        }
        super.show();
    }
}

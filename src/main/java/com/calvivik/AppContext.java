/*
 * Runs once when the process starts. onCreate stores the application instance and a preferences
 * store in static fields. It installs the crash recorder before any SDK is initialised, so an
 * uncaught exception thrown during SDK setup is still written to preferences. It then copies the
 * image-upload token and a device token into AppConfig, creating the device token only when none
 * was saved. The static getters hand out the stored fields and return null if called before
 * onCreate. startLocation and MyImageLoader are helpers called from elsewhere.
 */
package com.calvivik;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.calvivik.cxwl_entity.EventBus_Location_ResponseData;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_ui.MyIMKitNotification;
import com.umeng.socialize.UMShareAPI;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.loader.ImageLoader;
import com.zwy.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.UUID;

/**
 * 应用入口：保存全局 Context 与偏好设置，初始化各 SDK，恢复上传图片凭证与设备标识，
 * 并记录未捕获的异常（下次进入主界面时由 ApiClient.uploadExceptionInfos 上送）。
 */
public class AppContext extends Application {
    /**
     * The same key is passed to both YWAPI.init and FeedbackAPI.init.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Assigned in onCreate. getAppContext, getUmengSharedClient and startLocation all depend on it
     * being set first.
     */
    private static AppContext sInstance;
    private static AppPreferences sAppPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Must be created before installCrashHandler, because the handler writes through
        // sAppPreferences.
        sAppPreferences = new AppPreferences(this);
        installCrashHandler();
        DialogUIUtils.init(this);
        YWAPI.init(this, APP_KEY);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, MyIMKitNotification.class);
        FeedbackAPI.init(this, APP_KEY);
        ImagePicker.getInstance().setImageLoader(new MyImageLoader());

        // Falls back to the empty string when nothing has been saved yet.
        AppConfig.UpLoadImageToken = sAppPreferences.getString("UpLoadImageToken", "");
        String deviceToken = sAppPreferences.getString("DeviceToken", "");
        // Only an empty or missing saved value triggers generation, so the token stays the same
        // across launches.
        if (TextUtils.isEmpty(deviceToken)) {
            // A UUID string has 36 characters, and dropping its four hyphens leaves 32 hex digits.
            // For example, 1b4e28ba-2fa1-11d2-883f-0016d3cca427 becomes
            // 1b4e28ba2fa111d2883f0016d3cca427.
            deviceToken = UUID.randomUUID().toString().replace("-", "");
            sAppPreferences.put("DeviceToken", deviceToken);
        }
        AppConfig.DeviceToken = deviceToken;
    }

    /** 未捕获的异常：记下异常类型与堆栈，再交给系统默认处理 */
    private void installCrashHandler() {
        // The previous handler is captured before it is replaced, so the platform's own crash
        // handling still runs after the exception is recorded.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    // Both keys are overwritten on every crash, so only the most recent exception
                    // is kept. Any failure while writing is swallowed so it cannot hide the
                    // original crash.
                    sAppPreferences.put("AppException_ExceptionType", ex.getClass().getName());
                    sAppPreferences.put("AppException_FileContent", Log.getStackTraceString(ex));
                } catch (Throwable ignored) {
                }
                // Passes the crash on to the previous handler. The null check covers a process
                // that had no default handler installed.
                if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
            }
        });
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static AppPreferences getAppPreferences() {
        return sAppPreferences;
    }

    public static UMShareAPI getUmengSharedClient() {
        // Looked up on every call rather than cached.
        return UMShareAPI.get(sInstance);
    }

    /**
     * 开始定位，得到一次位置后停止，并以粘性事件 EventBus_Location_ResponseData(type, 位置) 通知；
     * type 表示是哪个页面要的定位，订阅者按它只处理自己的结果。
     */
    public static void startLocation(final EventBus_Location_ResponseData.LocationType type) {
        // Each call creates a new client, so two concurrent requests each get one fix and post
        // their own event.
        final LocationClient client = new LocationClient(sInstance);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first callback turns this into a one-shot request.
                client.stop();
                // A sticky post keeps only the latest event of this class. A subscriber that
                // registers later still receives it, and a newer post of another type replaces it.
                EventBus.getDefault().postSticky(new EventBus_Location_ResponseData(type, location));
            }
        });
        client.start();
    }

    /** 图片选择器用的图片加载器（Glide） */
    public static class MyImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // The width and height arguments are ignored; Glide sizes the image from the
            // ImageView. The path is read as a local file.
            Glide.with(activity).load(new File(path)).into(imageView);
        }
    }
}

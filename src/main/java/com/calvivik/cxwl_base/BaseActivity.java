/*
 * Base for the app's swipe-back activities. onCreate records this activity as context and as the
 * static current activity, registers it with AppManager, sets edge tracking, then calls the
 * subclass hooks onCreate_ and initActionBar, in that order. Each later lifecycle method calls
 * super first and then its matching abstract "_" hook. Network tags given to addRequest are
 * cancelled in onDestroy. The static pair showExit and clearLoginAndExit handle a forced logout
 * from any thread.
 */
package com.calvivik.cxwl_base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_tools.UIHelper;
import com.umeng.socialize.UMShareAPI;
import com.zwy.activitymanage.AppManager;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.okgo.OkGo;
import com.zwy.preferences.AppPreferences;
import com.zwy.views.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends SwipeBackActivity {

    protected List<Object> requestList = new ArrayList<>();  // 访问网络请求的标记列表
    protected Activity mContext;
    protected View emptyView;
    private static Activity currentActivity;
    protected Dialog mDialog;
    protected Dialog mAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Static reference that every newly created or resumed activity overwrites, so it names the
        // activity in front. showExit relies on it.
        currentActivity = this;
        AppManager.getAppManager().addActivity(this);
        // A subclass answering true to isNotSwipeToBack gets the value 5 in place of the default
        // 1.
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        if (isNotSwipeToBack())
            getSwipeBackLayout().setEdgeTrackingEnabled(5);
        // onCreate_ runs before initActionBar, so anything initActionBar relies on must be
        // prepared there. emptyView is inflated only after both hooks, so it is still null inside
        // them. If a subclass assigns emptyView there, its own view is kept.
        onCreate_(savedInstanceState);
        initActionBar();
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.emptyview, null);
        }
    }


    protected abstract void onCreate_(Bundle savedInstanceState);


    protected abstract boolean isNotSwipeToBack();


    protected abstract void initActionBar();

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting this here means the activity returned to becomes the target of showExit again.
        currentActivity = this;
        onResume_();
    }

    protected abstract void onResume_();

    @Override
    protected void onStop() {
        super.onStop();
        onStop_();
    }

    protected abstract void onStop_();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every tag passed to addRequest has its OkGo requests cancelled when the activity is
        // destroyed.
        for (Object tag : requestList) {
            OkGo.getInstance().cancelTag(tag);
        }
        // Balances addActivity in onCreate, so AppManager stops holding this activity.
        AppManager.getAppManager().finishActivity(this);
        onDestroy_();
    }

    protected abstract void onDestroy_();

    protected void addRequest(Object tag) {
        this.requestList.add(tag);
    }

    protected void showProgressDialog(String msg) {
        // Each call replaces mDialog. Only the latest progress dialog can be closed through
        // dissMissProgressDialog.
        mDialog = UIHelper.showProgressDialog(msg);
    }

    protected void dissMissProgressDialog() {
        if (mDialog != null) mDialog.dismiss();
    }

    protected void showAlertDialog(String title, String msg, DialogUIListener dialogUIListener) {
        // mAlertDialog is overwritten the same way, so only the last alert is dismissed by
        // dissMissAlertDialogProgress.
        mAlertDialog = UIHelper.showAlertDialog(mContext, title, msg, dialogUIListener);
    }

    protected void dissMissAlertDialogProgress() {
        if (mAlertDialog != null) mAlertDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to UMShareAPI. A subclass overriding this must call it to keep
        // that behaviour.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Can be called from any thread, but an activity must have been created first. Positive,
     * negative and cancel all end in clearLoginAndExit.
     */
    public static void showExit() {
        // The dialog is built on the UI thread through runOnUiThread, which is why callers on
        // other threads can use this method.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showAlertDialog(currentActivity, "警告", "您的账号在其他设备登录，如非本人操作请尽快重置密码", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        clearLoginAndExit();
                    }

                    @Override
                    public void onNegative() {
                        clearLoginAndExit();

                    }

                    @Override
                    public void onCancle() {
                        clearLoginAndExit();

                    }
                });
            }
        });
    }

    /**
     * Blanks the stored password and token, then System.exit(1) ends the process at once. Code
     * after a call to this never runs.
     */
    public static void clearLoginAndExit() {
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        mAppPreferences.put("uPsw", "");
        mAppPreferences.put("LocalToken", "");
        System.exit(1);
    }

}

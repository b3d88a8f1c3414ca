// Replacement for the unavailable com.zwy utility library (dialog part): toasts, loading and alert dialogs.
package com.zwy.dialog.loadingdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zwy.dialog.loadingdialog.listener.DialogUIListener;

public class DialogUIUtils {

    private static Context appContext;
    private static Activity resumed; // a dialog asked for on the application context is shown over it

    /** Keeps the application context for toasts and tracks the resumed activity. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity a) { resumed = a; }
                public void onActivityDestroyed(Activity a) { if (resumed == a) resumed = null; }
                public void onActivityCreated(Activity a, Bundle b) { }
                public void onActivityStarted(Activity a) { }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            });
        }
    }

    public static void showToast(CharSequence msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int stringResId) {
        Toast.makeText(appContext, stringResId, Toast.LENGTH_SHORT).show();
    }

    /** Indeterminate horizontal bar with a message; Back cancels it when cancelable. */
    public static DialogBuilder showLoadingHorizontal(Context context, CharSequence msg, boolean cancelable,
                                                      boolean outsideTouchable, boolean isWhiteBg) {
        if (!(context instanceof Activity) && resumed != null && !resumed.isFinishing()) context = resumed;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(isWhiteBg ? 0xFFFFFFFF : 0xFF333333);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(isWhiteBg ? 0xFF333333 : 0xFFFFFFFF);
        root.addView(text);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return new DialogBuilder(dialog);
    }

    /** Confirm dialog: 确定 -> onPositive, 取消 -> onNegative, Back/outside -> onCancle. */
    public static DialogBuilder showMdAlert(Activity activity, CharSequence title, CharSequence msg,
                                            boolean cancelable, boolean outsideTouchable, final DialogUIListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) { listener.onPositive(); }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) { listener.onNegative(); }
                }).create();
        return cancelDialog(dialog, cancelable, outsideTouchable, listener);
    }

    public static DialogBuilder showAlert(Activity activity, CharSequence title, CharSequence msg, CharSequence hint1,
                                          CharSequence hint2, CharSequence firstBtn, CharSequence secondBtn,
                                          boolean isVertical, DialogUIListener listener) {
        return showAlert(activity, title, msg, hint1, hint2, firstBtn, secondBtn, isVertical, true, false, listener);
    }

    /** Input dialog: one EditText (hint1), a second one when hint2 != null. A button runs its callback, then onGetInput. */
    public static DialogBuilder showAlert(Activity activity, CharSequence title, CharSequence msg, CharSequence hint1,
                                          CharSequence hint2, CharSequence firstBtn, CharSequence secondBtn,
                                          boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                          final DialogUIListener listener) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        final EditText input1 = new EditText(activity);
        input1.setHint(hint1);
        box.addView(input1);
        final EditText input2 = hint2 == null ? null : new EditText(activity);
        if (input2 != null) {
            input2.setHint(hint2);
            box.addView(input2);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setView(box);
        if (!TextUtils.isEmpty(msg)) b.setMessage(msg);
        AlertDialog dialog = b.setPositiveButton(firstBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int w) {
                listener.onPositive();
                listener.onGetInput(input1.getText(), input2 == null ? "" : input2.getText());
            }
        }).setNegativeButton(secondBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int w) {
                listener.onNegative();
                listener.onGetInput(input1.getText(), input2 == null ? "" : input2.getText());
            }
        }).create();
        return cancelDialog(dialog, cancelable, outsideTouchable, listener);
    }

    private static DialogBuilder cancelDialog(Dialog dialog, boolean cancelable, boolean outsideTouchable,
                                              final DialogUIListener listener) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { listener.onCancle(); }
        });
        return new DialogBuilder(dialog);
    }

    /** What the show* methods return: show() shows the dialog and returns it. */
    public static class DialogBuilder {
        public final Dialog dialog;

        DialogBuilder(Dialog dialog) {
            this.dialog = dialog;
        }

        public Dialog show() {
            dialog.show();
            return dialog;
        }
    }
}

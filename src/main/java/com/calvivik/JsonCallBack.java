/*
 * Adapts OkGo's callback to the app's OnHttpResponse listener, so callers only ever see onSucc
 * with data or onError with a code and message. convertSuccess turns an HTTP failure, an empty
 * body or a response whose isSuccess() is false into an IllegalStateException carrying a
 * Gson-serialised ExceptionJson, and onError parses that message back into a code and message.
 * onBefore and onAfter show and dismiss an optional progress dialog on the main thread. onSuccess
 * branches on the request tag: login tags decrypt and store the local token and profile in
 * AppPreferences, tag "666" clears the stored exception info, and all other tags pass the data
 * through.
 */
package com.calvivik;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvivik.cxwl_entity.Cxwl_ResponseData;
import com.calvivik.cxwl_entity.ExceptionJson;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.okgo.OkGo;
import com.zwy.okgo.callback.AbsCallback;
import com.zwy.okgo.request.BaseRequest;
import com.zwy.preferences.AppPreferences;

import okhttp3.Call;
import okhttp3.Response;

public class JsonCallBack extends AbsCallback<Cxwl_ResponseData> {

    /**
     * Assigned only on the main thread, and only when isShowDialog is true; otherwise it stays
     * null and onAfter has nothing to dismiss.
     */
    private Dialog mDialog;
    private OnHttpResponse onHttpResponse;
    /**
     * Defaults to true; only the two-argument constructor can turn the dialog off.
     */
    private boolean isShowDialog = true;

    public JsonCallBack(OnHttpResponse onHttpResponse) {
        this.onHttpResponse = onHttpResponse;

    }

    public JsonCallBack(OnHttpResponse onHttpResponse, boolean isShowDialog) {
        this.onHttpResponse = onHttpResponse;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onBefore(final BaseRequest request) {
        // Posting to the main looper means the dialog is created on the UI thread whatever thread
        // OkGo calls onBefore from.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (JsonCallBack.this.isShowDialog) {
                    mDialog = UIHelper.showProgressDialog("加载中……");
                    mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override

                        public void onCancel(DialogInterface dialog) {
                            Log_Cxwl.d("取消当前的网络请求，类型：" + request.getTag());
                            // Cancelling by tag stops every OkGo request carrying this tag, not
                            // just this one.
                            OkGo.getInstance().cancelTag(request.getTag());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onAfter(Cxwl_ResponseData cxwl_responseData, Exception e) {

        // Both runnables go through the main looper's queue in order, so this dismissal runs after
        // the show posted by onBefore.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onSuccess(Cxwl_ResponseData cxwl_responseData, Call call, Response response) {


        // String.valueOf turns a null tag into "null", which matches none of the tags below and
        // falls through to the plain onSucc branch.
        String reqTag = String.valueOf(call.request().tag());
        // 登录类请求：解密并保存本地token和用户信息
        // "10" is both register and bind-and-login; only the latter answers with a local token
        boolean boundLogin = reqTag.equals("10") && cxwl_responseData.getData() != null && cxwl_responseData.getData().getLocalToken() != null;
        // Tags "11", "14" and "127" are always handled as logins, while "10" counts only when it
        // carries a local token.
        if (reqTag.equals("11") || reqTag.equals("14") || reqTag.equals("127") || boundLogin) {

            AppPreferences mAppPreferences = AppContext.getAppPreferences();
            ResponseData loginData = cxwl_responseData.getData();
            String localToken = "";
            try {
                // If decryption throws, "LocalToken" keeps its previous value, no profile field is
                // written and onSucc is never called.
                localToken = Utils_Cxwl.decrypt(loginData.getLocalToken());
                mAppPreferences.put("LocalToken", localToken);
            } catch (Exception e) {
                e.printStackTrace();
                onHttpResponse.onError(-10003, "解密失败");
                Log_Cxwl.e(new SecurityException("解密本地token失败"), "登录返回的本地oken解密失败");
                return;
            }
            mAppPreferences.put("level", loginData.getLevel());
            mAppPreferences.put("pid", loginData.getPid());//用户Id
            mAppPreferences.put("userType", loginData.getUserType());
            mAppPreferences.put("portraitId", loginData.getPortraitId());//头像id
            mAppPreferences.put("RealName", loginData.getRealName());//真实姓名
            mAppPreferences.put("company", loginData.getCompany());//公司
            mAppPreferences.put("UserSex", loginData.getSex());//性别
            mAppPreferences.put("Position", loginData.getPosition());
            // Login callers get null rather than the data; the user details are meant to be read
            // back from AppPreferences.
            onHttpResponse.onSucc(null);
        } else if (reqTag.equals("666")) {
            // 日志上送成功后清空本地保存的异常信息
            AppPreferences mAppPreferences = AppContext.getAppPreferences();
            // The stored exception type and content are blanked before the caller is told the
            // upload succeeded.
            mAppPreferences.put("AppException_ExceptionType", "");
            mAppPreferences.put("AppException_FileContent", "");
            Log_Cxwl.d("日志上送成功，已将日志清空");
            onHttpResponse.onSucc(cxwl_responseData.getData());
        } else {
            onHttpResponse.onSucc(cxwl_responseData.getData());
        }
    }


    @Override
    public Cxwl_ResponseData convertSuccess(Response response) throws Exception {


        // A non-2xx status is reported as -10000 without reading the body.
        if (!response.isSuccessful()) {
            throw new IllegalStateException(new Gson().toJson(new ExceptionJson(-10000, "网络异常")));
        }

        String json = response.body().string();
        if (TextUtils.isEmpty(json)) {
            throw new IllegalStateException(new Gson().toJson(new ExceptionJson(-10001, "数据解析错误")));
        }
        // A malformed body makes Gson throw an exception whose message is not ExceptionJson, so
        // onError falls back to -10000.
        Cxwl_ResponseData responseData = new Gson().fromJson(json, Cxwl_ResponseData.class);
        if (!responseData.isSuccess()) {
            // The server's own errcode and errmsg travel inside the exception message to onError.
            throw new IllegalStateException(new Gson().toJson(new ExceptionJson(responseData.getErrcode(), responseData.getErrmsg())));
        }
        return responseData;
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        Log_Cxwl.d("e.getMessage():" + e.getMessage());
        try {
            // A null message makes fromJson return null, so getCode throws and the catch below
            // reports -10000.
            ExceptionJson exceptionJson = new Gson().fromJson(e.getMessage(), ExceptionJson.class);
            onHttpResponse.onError(exceptionJson.getCode(), exceptionJson.getErrorMsg());
        } catch (Exception e1) {
            e1.printStackTrace();
            onHttpResponse.onError(-10000, "网络异常");
        }
    }


    @Override
    public void onCacheSuccess(Cxwl_ResponseData cxwl_responseData, Call call) {
        Log_Cxwl.d("缓存读取成功");
        //注意：此数据是上一次保存的请求数据，并不是最新的数据
        onHttpResponse.onSucc(cxwl_responseData.getData());
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        // A cache failure is only logged; onHttpResponse is not notified.
        Log_Cxwl.d("缓存读取失败," + e);
    }
}

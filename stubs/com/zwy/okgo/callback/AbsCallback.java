// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): request callback.
package com.zwy.okgo.callback;

import com.zwy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * onBefore runs on the calling thread before the request is sent; convertSuccess on OkHttp's thread;
 * all the others on the main looper, onAfter always last.
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure, non-2xx status, or an exception thrown by convertSuccess (passed on unchanged). */
    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }

    public void onCacheSuccess(T t, Call call) {
    }

    public void onCacheError(Call call, Exception e) {
    }
}

// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): request builder and runner.
package com.zwy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.zwy.okgo.OkGo;
import com.zwy.okgo.cache.CacheMode;
import com.zwy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    protected abstract Request.Builder build();

    public R params(Map<String, String> p) {
        params.putAll(p);
        return (R) this;
    }

    /** Also becomes the OkHttp request tag (call.request().tag()) that OkGo.cancelTag matches. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The app asks -1 (for ever) only, so cached results never expire. */
    public R cacheTime(long cacheTime) {
        // The cacheTime argument is ignored in this stub, so a cached result never expires; OkGo
        // itself keeps the time and treats a cached result older than it as expired.
        return (R) this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final String key = url + "?" + params;
        callback.onBefore(this);
        OkGo.getInstance().getOkHttpClient().newCall(build().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(callback, c, null, e, key, true);
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(callback, c, response, new IllegalStateException("HTTP " + response.code()), key, true);
                    return;
                }
                final T t;
                try {
                    t = callback.convertSuccess(response);
                } catch (Exception e) {
                    failed(callback, c, response, e, key, false);
                    return;
                } finally {
                    response.close();
                }
                if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && t != null) {
                    OkGo.getInstance().writeCache(key, t);
                }
                main(new Runnable() {
                    public void run() {
                        if (c.isCanceled()) {
                            callback.onAfter(null, null);
                            return;
                        }
                        callback.onSuccess(t, c, response);
                        callback.onAfter(t, null);
                    }
                });
            }
        });
    }

    /** A cancelled call reports only onAfter; a network/HTTP failure may fall back to the cache. */
    private <T> void failed(final AbsCallback<T> callback, final Call call, final Response response,
                            final Exception e, String key, boolean mayReadCache) {
        final boolean tryCache = mayReadCache && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        final T cached = tryCache ? (T) OkGo.getInstance().readCache(key) : null;
        main(new Runnable() {
            public void run() {
                if (call.isCanceled()) {
                    callback.onAfter(null, e);
                    return;
                }
                if (cached != null) {
                    callback.onCacheSuccess(cached, call);
                    callback.onAfter(cached, null);
                    return;
                }
                if (tryCache) callback.onCacheError(call, e);
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

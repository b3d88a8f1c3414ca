// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): entry point over one shared OkHttpClient.
package com.zwy.okgo;

import com.zwy.okgo.request.GetRequest;
import com.zwy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    /** The app's picture hosts (http://<name>.example/<picture>) stand for the backend's pictures, <server>/images/. */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request r = chain.request();
            if (r.url().host().endsWith(".example")) r = r.newBuilder().url(System.getProperty("calvivik.server",
                    "http://203.0.113.10:8084/calvivik") + "/images" + r.url().encodedPath()).build();
            return chain.proceed(r);
        }
    }).build();
    /** In-memory results by url+params; they never expire (the app asks cacheTime(-1)). */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every queued or running call whose tag equals the given one. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public Object readCache(String key) {
        return cache.get(key);
    }

    public void writeCache(String key, Object value) {
        cache.put(key, value);
    }
}

// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): GET of a URL (the app passes no params).
package com.zwy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        return new Request.Builder().url(url);
    }
}

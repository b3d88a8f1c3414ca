// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): callback with the body as text.
package com.zwy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}

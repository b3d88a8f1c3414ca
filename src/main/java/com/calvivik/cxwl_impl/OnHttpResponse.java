package com.calvivik.cxwl_impl;

import com.calvivik.cxwl_entity.ResponseData;

/**
 * ApiClient 请求的回调。errorCode：服务器的 errcode，或本地错误码：-10000 网络异常，-10001 数据解析错误，
 * -10002 密钥错误，-10003 加密/解密失败，-10004 业务逻辑错误。
 */
public interface OnHttpResponse {
    void onSucc(ResponseData responseData);

    void onError(int errorCode, String eMsg);
}

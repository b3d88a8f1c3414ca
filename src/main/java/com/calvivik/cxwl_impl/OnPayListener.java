/*
 * Payment outcome callback: success carries no data, and failure carries only a message string
 * with no code.
 */
package com.calvivik.cxwl_impl;

/**
 * 支付宝/微信支付结果的回调。
 */
public interface OnPayListener {
    void onSuccess();

    void onError(String errorMsg);
}

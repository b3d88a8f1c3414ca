/*
 * A single-method callback that delivers the parsed chat-log response; it has no error method.
 */
package com.calvivik.cxwl_impl;

import com.calvivik.cxwl_entity.Cxwl_ChatResponData;

/**
 * 聊天记录请求（ApiClient.getChatLog）的回调。
 */
public interface OnChatHttpResponse {
    void onSucc(Cxwl_ChatResponData chatResponData);
}

package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 长通道聊天集合（应用只用到其行类型 ChatWorkListBean）。
 */
public class LongChatMapBean implements Serializable {

    /**
     * 一条聊天工作记录（应用未读取其成员）。
     */
    public static class ChatWorkListBean implements Serializable {
    }
}

package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 聊天记录接口返回的内容（应用未读取其成员）。
 */
public class ChatHistoryLogDTO implements Serializable {
}

// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): a chat conversation (used only as a parameter type).
package com.alibaba.mobileim.conversation;

public interface YWConversation {
}

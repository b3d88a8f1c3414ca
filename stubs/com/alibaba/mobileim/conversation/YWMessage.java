// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): a chat message (used only as a parameter type).
package com.alibaba.mobileim.conversation;

public interface YWMessage {
}

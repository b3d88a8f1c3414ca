// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): base of the app's IM notification customisation.
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public abstract class IMNotification {
    public IMNotification(Pointcut pointcut) {
    }

    /** App name on notifications; null = the default. */
    public String getAppName() {
        return null;
    }

    /** Intent a tapped notification opens; null = the default. */
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int unreadCount) {
        return null;
    }
}

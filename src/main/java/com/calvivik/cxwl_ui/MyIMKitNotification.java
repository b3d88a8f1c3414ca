/*
 * Customises the chat kit's notifications by giving them a fixed app name. The intent used when a
 * notification is tapped is passed through unchanged from the parent class.
 */
package com.calvivik.cxwl_ui;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class MyIMKitNotification extends IMNotification {

    public MyIMKitNotification(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getAppName() {
        return "消息通知";//修改应用名
    }

    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation,
                                              YWMessage message, int unReadCount) {//点击通知跳转的Intent
        // Delegating to the parent keeps the kit's default tap destination.
        return super.getCustomNotificationIntent(conversation, message, unReadCount);
    }

}

// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): registers an app customisation (e.g. IMNotification) for a hook.
package com.alibaba.mobileim.aop;

public final class AdviceBinder {
    /** The stand-in chat raises no notifications, so the customisation is not kept. */
    public static void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
    }
}

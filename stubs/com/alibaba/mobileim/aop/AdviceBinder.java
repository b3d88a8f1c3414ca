// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): registers an app customisation (e.g. IMNotification) for a hook.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public final class AdviceBinder {
    /** Registered customisations; the stand-in chat raises no notifications, so they are only kept. */
    public static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
        ADVICES.put(pointcut, advice);
    }
}

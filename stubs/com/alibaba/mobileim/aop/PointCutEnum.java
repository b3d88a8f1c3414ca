// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): the hooks an app may customise.
package com.alibaba.mobileim.aop;

public enum PointCutEnum implements Pointcut {
    NOTIFICATION_POINTCUT
}

// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): the hook an IM customisation is attached to.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}

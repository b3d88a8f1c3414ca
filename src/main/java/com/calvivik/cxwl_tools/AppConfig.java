package com.calvivik.cxwl_tools;

import com.zwy.okgo.cache.CacheMode;

/**
 * 全局配置与运行时状态。UpLoadImageToken、DeviceToken 由 AppContext 启动时从偏好设置恢复/设定。
 */
public class AppConfig {
    /** 列表加载动画（BaseQuickAdapter 的渐显动画） */
    public static int AdapterAnimation = 1;
    /** 可读缓存的列表请求：请求失败时读缓存 */
    public static CacheMode CACHEMODE = CacheMode.REQUEST_FAILED_READ_CACHE;
    /** 动态列表每页条数 */
    public static int ROWS = 10;
    /** 工作列表每页条数 */
    public static int ROWS_20 = 20;
    /** 本设备标识（登录时加密上送） */
    public static String DeviceToken = "";
    /** 图片上传凭证（请求 22 获得，存于偏好 "UpLoadImageToken"） */
    public static String UpLoadImageToken = "";
    /** 是否已连接聊天服务器 */
    public static boolean isConnectChetService = false;
    /** 客服的聊天账号 */
    public static String CustomerPersonAccount = "calvivik_service";
}

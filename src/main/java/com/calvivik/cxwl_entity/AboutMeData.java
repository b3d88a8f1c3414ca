/*
 * A read-only holder for the about page's version string and content text.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * “关于我们”数据（接口703）。
 */
public class AboutMeData implements Serializable {
    private String version;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }
}

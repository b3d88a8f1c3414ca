/*
 * Keeps both sizes of one uploaded image, each as a stored name and a loadable address. The
 * constructor sets all four, and nothing changes them afterwards.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一张上传后的图片：*FileName 为服务器保存的名字，*File 为可加载的地址。
 */
public class ImageModle implements Serializable {
    private String smallFileName;
    private String bigFileName;
    private String smallFile;
    private String bigFile;

    /**
     * The arguments come in a fixed order: the two names first, then the two addresses, with small
     * before big in each pair. Swapping two of these strings still compiles but mixes up the
     * values.
     */
    public ImageModle(String smallFileName, String bigFileName, String smallFile, String bigFile) {
        this.smallFileName = smallFileName;
        this.bigFileName = bigFileName;
        this.smallFile = smallFile;
        this.bigFile = bigFile;
    }

    public String getSmallFileName() {
        return smallFileName;
    }

    public String getBigFileName() {
        return bigFileName;
    }

    public String getSmallFile() {
        return smallFile;
    }

    public String getBigFile() {
        return bigFile;
    }
}

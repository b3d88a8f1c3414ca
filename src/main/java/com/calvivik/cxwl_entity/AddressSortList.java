/*
 * A read-only holder for a single area name.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 地区列表的一项（接口17）。
 */
public class AddressSortList implements Serializable {
    private String area;

    public String getArea() {
        return area;
    }
}

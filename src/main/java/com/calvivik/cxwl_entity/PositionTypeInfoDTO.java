/*
 * A read-only group holding a top-level name and its sub-categories. The list is returned as
 * stored.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一级职位类型及其二级类型列表。
 */
public class PositionTypeInfoDTO implements Serializable {
    private String positionName;
    private List<PositionTypeInfo> list;

    public String getPositionName() {
        return positionName;
    }

    public List<PositionTypeInfo> getList() {
        return list;
    }
}

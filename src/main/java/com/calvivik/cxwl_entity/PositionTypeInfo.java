/*
 * A read-only pair of a sub-category's display name and its number, with the number kept as a
 * string.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 二级职位类型。
 */
public class PositionTypeInfo implements Serializable {
    private String positionName;
    private String positionNumber;

    public String getPositionName() {
        return positionName;
    }

    public String getPositionNumber() {
        return positionNumber;
    }
}

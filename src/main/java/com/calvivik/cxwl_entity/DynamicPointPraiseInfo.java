package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 动态点赞信息（应用未读取其成员）。
 */
public class DynamicPointPraiseInfo implements Serializable {
}

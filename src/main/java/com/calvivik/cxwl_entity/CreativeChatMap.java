/*
 * Serializable type with no fields or methods, holding no data.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class CreativeChatMap implements Serializable {
}

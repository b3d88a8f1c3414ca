/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class ChatMsgListDTO implements Serializable {
}

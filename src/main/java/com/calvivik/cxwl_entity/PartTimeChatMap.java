/*
 * Defines an empty Serializable class that holds no state or behaviour.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class PartTimeChatMap implements Serializable{
}

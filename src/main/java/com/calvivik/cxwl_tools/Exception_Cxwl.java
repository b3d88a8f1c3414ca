/*
 * A checked exception that carries only a message; it adds no fields and no cause.
 */
package com.calvivik.cxwl_tools;

/**
 * 应用内自定义异常（用于日志记录）。
 */
public class Exception_Cxwl extends Exception {
    public Exception_Cxwl(String message) {
        super(message);
    }
}

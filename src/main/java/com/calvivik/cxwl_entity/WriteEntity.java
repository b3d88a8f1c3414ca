/*
 * Passes input settings to WriteView through static fields shared by the whole process. A caller
 * must set every field before opening it, or values from the previous use remain.
 */
package com.calvivik.cxwl_entity;

/**
 * 打开 WriteView 前由调用方填好的输入设置（静态字段，不创建实例）。
 * requestCode 是 WriteView 返回时用的结果码。
 */
public class WriteEntity {
    public enum InputType {
        Text, Number, PhoneNumber, DateTime, Email
    }

    public static String title;
    public static String content;
    public static String hiteText;
    public static int lenth;
    public static int requestCode;
    public static InputType inputType;
}

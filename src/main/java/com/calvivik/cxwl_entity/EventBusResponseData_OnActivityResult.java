/*
 * Packs the three arguments of an activity result into one object, so they can be passed along as
 * a single value. The class is not Serializable, and the Intent is kept as the same reference it
 * was given.
 */
package com.calvivik.cxwl_entity;

import android.content.Intent;

public class EventBusResponseData_OnActivityResult {
    private int requestCode;
    private int resultCode;
    /**
     * Android can pass a null Intent to onActivityResult, so this may be null.
     */
    private Intent data;

    public EventBusResponseData_OnActivityResult(int mRequestCode, int mResultCode, Intent mData) {
        requestCode = mRequestCode;
        resultCode = mResultCode;
        data = mData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int mRequestCode) {
        requestCode = mRequestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int mResultCode) {
        resultCode = mResultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent mData) {
        data = mData;
    }
}

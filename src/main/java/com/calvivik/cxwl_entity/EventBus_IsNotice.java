/*
 * Carries a single notice flag, which is false until setNotice(true) is called.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class EventBus_IsNotice implements Serializable {
    private boolean isNotice;

    public boolean isNotice() {
        return isNotice;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

}

// Replacement for the unavailable com.zwy utility library (circle menu part).
package com.zwy.views.cmlibrary;

public interface OnMenuStatusChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}

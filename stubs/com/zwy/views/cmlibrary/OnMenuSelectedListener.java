// Replacement for the unavailable com.zwy utility library (circle menu part).
package com.zwy.views.cmlibrary;

public interface OnMenuSelectedListener {
    /** A sub-menu button was tapped (called before the menu closes). */
    void onMenuSelected(int index);
}

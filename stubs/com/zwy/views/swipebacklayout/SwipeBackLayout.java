// Replacement for the unavailable com.zwy utility library (swipe-back part): which edge a swipe that finishes the
// page starts from.
package com.zwy.views.swipebacklayout;

public class SwipeBackLayout {

    private int edgeFlags;

    /** Edge flags: 1 = left edge; the app passes 5 to opt out of swipe-back. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    boolean isLeftEdgeOnly() {
        return edgeFlags == 1;
    }
}

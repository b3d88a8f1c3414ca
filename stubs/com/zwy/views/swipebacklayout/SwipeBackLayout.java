// Stand-in for the unavailable com.zwy utility library (swipe-back part): holds the swipe edge setting only;
// no swipe gesture is implemented.
package com.zwy.views.swipebacklayout;

public class SwipeBackLayout {

    private int edgeFlags;

    /** Edge flags: 1 = left edge; the app passes 5 to opt out of swipe-back. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public int getEdgeTrackingEnabled() {
        return edgeFlags;
    }
}

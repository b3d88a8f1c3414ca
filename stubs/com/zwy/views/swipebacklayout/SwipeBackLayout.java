// Stand-in for the unavailable com.zwy utility library (swipe-back part): no swipe gesture is implemented, so the
// edge setting is not kept.
package com.zwy.views.swipebacklayout;

public class SwipeBackLayout {

    /** Edge flags: 1 = left edge; the app passes 5 to opt out of swipe-back. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
    }
}

// Stand-in for the unavailable com.zwy utility library (swipe-back part): base activity of the app's pages.
package com.zwy.views.swipebacklayout;

import android.support.v4.app.FragmentActivity;

public class SwipeBackActivity extends FragmentActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}

// Replacement for the unavailable com.zwy utility library (swipe-back part): base activity of the app's pages; a
// swipe to the right that starts at the left edge finishes the page while the left edge is tracked.
package com.zwy.views.swipebacklayout;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

public class SwipeBackActivity extends FragmentActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    private float startX = -1;

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        int width = getWindow().getDecorView().getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = swipeBackLayout.isLeftEdgeOnly() && ev.getX() < edge ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (startX >= 0 && ev.getX() - startX > width / 3f) {
                    startX = -1;
                    finish();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

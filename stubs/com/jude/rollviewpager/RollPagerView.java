// Replacement for the RollViewPager banner library (not available): a ViewPager banner that moves to the next page every
// few seconds between resume() and pause(); a tap on a page reports the current position.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {
    /**
     * The four-second interval is fixed and the layout attributes are ignored, unlike the
     * library's RollPagerView, where the play delay can be set (setPlayDelay or an XML attribute)
     * and a page indicator is drawn over the pages, which this class does not draw.
     */
    private static final long DELAY_MS = 4000;
    private final ViewPager pager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnItemClickListener itemClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1)
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            main.postDelayed(this, DELAY_MS);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) itemClickListener.onItemClick(pager.getCurrentItem());
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Starts (or restarts) auto-play. */
    public void resume() {
        main.removeCallbacks(next);
        main.postDelayed(next, DELAY_MS);
    }

    public void pause() {
        main.removeCallbacks(next);
    }
}

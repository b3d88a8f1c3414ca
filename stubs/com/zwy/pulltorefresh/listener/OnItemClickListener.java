// Replacement for the unavailable com.zwy utility library (pull-to-refresh list part): row/child tap listener.
package com.zwy.pulltorefresh.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zwy.pulltorefresh.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener. The taps themselves are the row's and children's
 * click listeners, set by BaseQuickAdapter, which hands them to every such listener of the list.
 * Positions are data indexes (header row not counted).
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

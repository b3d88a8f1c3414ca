/*
 * Finds the four views of the all-applications screen and stores each in the target's matching
 * field, and routes back-button taps to the target's onClick. unbind nulls those four fields
 * again.
 */
package com.calvivik.cxwl_ui.user.mybill.mygetwork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyGetWork_All_List$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_All_List> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description given to findRequiredView appears in the failure raised when the id is
        // missing from the inflated layout.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // Debouncing ignores repeat taps while one is pending, so the activity's finish is
        // requested once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.rv_mygetwork_all_list, "field 'mRvMygetworkAllList'");
        target.mRvMygetworkAllList = finder.castView(view, R.id.rv_mygetwork_all_list, "field 'mRvMygetworkAllList'");
    }

    @Override
    public void unbind(T target) {
        // Once these are nulled, any use of the fields before the next bind gets null.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mRvMygetworkAllList = null;
    }
}

/*
 * Connects MyAllBuyService's four annotated fields to views found by id in the source. Only the
 * back button gets a click listener; it is debounced and forwards to target.onClick. unbind nulls
 * the same four fields. findRequiredView throws for an absent id, so the layout must contain every
 * one of them.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

import android.view.View;

import com.calvivik.R;

public class MyAllBuyService$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyAllBuyService> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        // This view gets no listener, which matches onClick being bound only to the back button;
        // the screen also hides this view in initActionBar.
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.rv_myallbuyservice, "field 'mRvMyallbuyservice'");
        target.mRvMyallbuyservice = finder.castView(view, R.id.rv_myallbuyservice, "field 'mRvMyallbuyservice'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mRvMyallbuyservice = null;
    }
}

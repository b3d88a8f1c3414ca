/*
 * Connects MyBuyService_ToBeComm's four annotated fields to views found by id in the source.
 * Debounced clicks on the back button are forwarded to target.onClick. The title text, the
 * title-bar action and the RecyclerView are bound without listeners, and row clicks are handled
 * through the adapter. unbind nulls all four fields, and a missing id makes findRequiredView
 * throw.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

import android.view.View;

import com.calvivik.R;

public class MyBuyService_ToBeComm$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeComm> implements butterknife.ButterKnife.ViewBinder<T> {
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
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        // The list view id differs from the one on the all-purchases screen, so this screen's
        // layout must hold this id.
        view = finder.findRequiredView(source, R.id.rv_mybuyservice_tobecomm, "field 'mRvMybuyserviceTobecomm'");
        target.mRvMybuyserviceTobecomm = finder.castView(view, R.id.rv_mybuyservice_tobecomm, "field 'mRvMybuyserviceTobecomm'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mRvMybuyserviceTobecomm = null;
    }
}

/*
 * Connects EvaluateView's annotated fields and click handler to its layout. bind looks up six
 * views by id in the given source and casts each into the matching target field. It attaches a
 * debounced click listener to the back button and to the title-bar text action, and both forward
 * to target.onClick, which tells them apart by view id. unbind nulls the same six fields so the
 * target stops holding the views. bind must run after the layout is set, because findRequiredView
 * throws when an id is absent.
 */
package com.calvivik.cxwl_ui.user.mybill;

import android.view.View;

import com.calvivik.R;

public class EvaluateView$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.EvaluateView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a missing view produces
        // an error saying what needed it.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching, which guards the submit action against double taps.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_comm_logo, "field 'mImgCommLogo'");
        target.mImgCommLogo = finder.castView(view, R.id.img_comm_logo, "field 'mImgCommLogo'");
        view = finder.findRequiredView(source, R.id.rating, "field 'mRating'");
        target.mRating = finder.castView(view, R.id.rating, "field 'mRating'");
        view = finder.findRequiredView(source, R.id.et_comm_edit, "field 'mEtCommEdit'");
        target.mEtCommEdit = finder.castView(view, R.id.et_comm_edit, "field 'mEtCommEdit'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mImgCommLogo = null;
        target.mRating = null;
        target.mEtCommEdit = null;
    }
}

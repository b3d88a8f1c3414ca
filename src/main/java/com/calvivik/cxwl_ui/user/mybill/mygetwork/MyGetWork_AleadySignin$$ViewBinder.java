/*
 * Finds the four views the signed-up list screen needs and stores each in the matching field of
 * the target. It also routes back-button taps to the target's onClick. unbind clears the same four
 * fields.
 */
package com.calvivik.cxwl_ui.user.mybill.mygetwork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyGetWork_AleadySignin$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadySignin> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method, so the error says which binding broke.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // The debouncing listener drops taps that arrive while an earlier tap is still pending, so
        // a quick double tap on back calls onClick once.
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
        view = finder.findRequiredView(source, R.id.rv_mtgetwork_alreadysignin, "field 'mRvMtgetworkAlreadysignin'");
        target.mRvMtgetworkAlreadysignin = finder.castView(view, R.id.rv_mtgetwork_alreadysignin, "field 'mRvMtgetworkAlreadysignin'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so bind must run again before the activity touches
        // them.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mRvMtgetworkAlreadysignin = null;
    }
}

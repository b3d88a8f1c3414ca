/*
 * Connects MySendWork_ToBeAdmitted to its layout. findRequiredView looks up each of the four ids,
 * and castView converts the result to the field's type before it is stored on the target. The back
 * button also gets a listener that forwards to the target's onClick. unbind sets those four fields
 * back to null.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MySendWork_ToBeAdmitted$$ViewBinder<T extends MySendWork_ToBeAdmitted> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing, the quoted field and method names appear in the error ButterKnife
        // raises.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // The debouncing listener drops clicks until a reset posted to the main thread runs, so
        // repeated fast taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.rv_mysendwork_tobeadmitted, "field 'mRvMysendworkTobeadmitted'");
        target.mRvMysendworkTobeadmitted = finder.castView(view, R.id.rv_mysendwork_tobeadmitted, "field 'mRvMysendworkTobeadmitted'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mRvMysendworkTobeadmitted = null;
    }
}

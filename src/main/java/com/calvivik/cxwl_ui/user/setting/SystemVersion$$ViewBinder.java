/*
 * Connects the version screen's layout to SystemVersion. bind finds each required view by id and
 * stores it in its field. It also gives the back button and the update text a debouncing listener
 * that forwards to target.onClick. unbind nulls the six fields again, and the layout must already
 * be set when bind runs.
 */
package com.calvivik.cxwl_ui.user.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

// Generated code from Butter Knife. Do not modify!
public class SystemVersion$$ViewBinder<T extends SystemVersion> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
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
        view = finder.findRequiredView(source, R.id.tv_version_this, "field 'mTvVersionThis'");
        target.mTvVersionThis = finder.castView(view, R.id.tv_version_this, "field 'mTvVersionThis'");
        view = finder.findRequiredView(source, R.id.tv_version_service, "field 'mTvVersionService'");
        target.mTvVersionService = finder.castView(view, R.id.tv_version_service, "field 'mTvVersionService'");
        view = finder.findRequiredView(source, R.id.tv_system_update, "field 'mTvSystemUpdate' and method 'onClick'");
        target.mTvSystemUpdate = finder.castView(view, R.id.tv_system_update, "field 'mTvSystemUpdate'");
        // Debouncing ignores a repeat tap until the main thread has processed the first, so a
        // quick double tap opens the download view once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set; the listeners attached to the views are not removed
        // here.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mTvVersionThis = null;
        target.mTvVersionService = null;
        target.mTvSystemUpdate = null;
    }
}
